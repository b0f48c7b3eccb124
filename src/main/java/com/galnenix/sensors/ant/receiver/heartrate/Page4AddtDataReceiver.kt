package com.galnenix.sensors.ant.receiver.heartrate

import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc
import java.math.BigDecimal

/**
 * Implementation of AntPlusHeartRatePcc.IPage4AddtDataReceiver that will be used to receive data
 * updates
 *
 * @property hrPcc [AntPlusHeartRatePcc] instance which offers method to subscribe a listener for
 * metric updates
 * */
@SuppressWarnings("all")
class Page4AddtDataReceiver(
    private val hrPcc: AntPlusHeartRatePcc,
) {
    /**
     * manufacturer specific byte corresponding to the additional heart rate data page received.
     */
    private var manufacturerSpecificByte: Int = 0

    /**
     * The previous heart beat event time of the received additional heart rate data page.
     * Increments at boot once per HR pattern detected.
     * Measured in 1/1024s, rolls over at 64s.
     */
    private var previousHeartBeatEventTime: BigDecimal = BigDecimal.ONE

    /**
     * Listening gate for receiving data updates
     */
    var onUpdatedPage4AddtData: (
        (manufacturerSpecificByte: Int, previousHeartBeatEventTime: BigDecimal) -> (Unit)
    ) = {
            _: Int, _: BigDecimal ->
    }

    /**
     * Implementation of the [AntPlusHeartRatePcc.IPage4AddtDataReceiver] which will handle the data updates
     *
     * @property estTimestamp (long) estimate of the time the event occurred, expressed as the
     * number of milliseconds elapsed since the Unix epoch.
     * @property evntFlags (EnumSet) optional callback data included when the subscription for this
     * event has been configured to include specific data
     * @property byteNum (int) manufacturer specific byte corresponding to the additional heart rate
     * data page received.
     * @property heartBeatEventTime (BigDec) previous heart beat event time of the received
     * additional heart rate data page.
     */
    private val page4AddtDataReceiver = AntPlusHeartRatePcc.IPage4AddtDataReceiver { estTimestamp, evntFlags, byteNum, heartBeatEventTime ->
        manufacturerSpecificByte = byteNum
        // Both fields are set before the callback so it receives this event's pair, not one mixed
        // with the previous event.
        previousHeartBeatEventTime = heartBeatEventTime
        onValueUpdated()
    }

    /**
     * Here the page4AddtDataReceiver is subscribed with hrPcc
     */
    fun subscribeReceiver() {
        // The fields keep their initial values, 0 and BigDecimal.ONE, until an event arrives after
        // this subscription.
        hrPcc.subscribePage4AddtDataEvent(page4AddtDataReceiver)
    }

    private fun onValueUpdated() {
        // This class has no base receiver, so only this callback is invoked. With the default
        // no-op callback, events received before it is replaced are lost, though the fields still
        // keep the latest values.
        onUpdatedPage4AddtData(manufacturerSpecificByte, previousHeartBeatEventTime)
    }
}
