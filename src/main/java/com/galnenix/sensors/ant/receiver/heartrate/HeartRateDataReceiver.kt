package com.galnenix.sensors.ant.receiver.heartrate

import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber

/**
 * Will receive the HR data updates
 *
 * @property hrPcc An AntPlusHeartRatePcc object
 */
class HeartRateDataReceiver(
    private val hrPcc: AntPlusHeartRatePcc,
    override val onReceiverDone: (BaseReceiver) -> (Unit) = {},
) : BaseReceiver(onReceiverDone, "HeartRateDataReceiver") {
    // Holds 0 until the first heart rate event is received.
    var computedHeartRate: Int = 0
    private var heartBeatCount: Long = 0

    /**
     * [HeartRateDataReceiverListener] instance which if populated will be used to push metric updates
     */
    var listener: HeartRateDataReceiverListener? = null

    /**
     * Will handle the invocation of new data dispatching to listeners
     */
    private fun onValueUpdated() {
        // The base receiver is notified before the listener, even when no listener is set.
        super.onNewValue()
        // With a null listener the update is dropped, but the value stays readable through
        // computedHeartRate.
        listener?.onUpdatedHeartRateData(computedHeartRate)
    }

    /**
     * Implementation of the [AntPlusHeartRatePcc.IHeartRateDataReceiver] which will handle the data updates
     *
     * @property estTimestamp an estimate of the time the event occurred, expressed as the number of
     * milliseconds elapsed since the Unix epoch.
     * The near 64 second rollover of the native ANT timebase is handled using the host system's
     * clock.
     * @property evntFlags an enum included with this callback marking what types of updates this
     * event includes.
     * @property computedHeartRate the heart rate displayed on the connected sensor
     * @property heartBeatCount Total number of heart beats patterns detected.
     * This value increments rapidly and may rollover.
     * @property heartBeatEventTime The heart beat event time.
     * Increments at boot once per HR pattern detected.
     * Measured in 1/1024s, rolls over at 64s.
     * @property dataState an enum providing information on the validity of the data.
     */
    private val heartRateDataReceiver = AntPlusHeartRatePcc.IHeartRateDataReceiver { estTimestamp, eventFlags, computedHeartRate, heartBeatCount, heartBeatEventTime, dataState ->
        Timber.tag("AntHeartRateDevice").d("New Data: $computedHeartRate")
        // Stored before onValueUpdated() so the listener reads this event's heart rate.
        this.computedHeartRate = computedHeartRate
        this.heartBeatCount = heartBeatCount
        onValueUpdated()
    }

    /**
     * Here the heartRateDataReceiver is subscribed
     */
    fun subscribeReceiver() {
        // Heart rate updates only start arriving after this subscription.
        hrPcc.subscribeHeartRateDataEvent(heartRateDataReceiver)
    }

    /**
     * Receives heart rate updates
     */
    interface HeartRateDataReceiverListener {
        /**
         * Called with each new computed heart rate
         *
         * @param hearRate the computed heart rate
         */
        fun onUpdatedHeartRateData(hearRate: Int)
    }
}
