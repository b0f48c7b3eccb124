package com.galnenix.sensors.ant.receiver.fitnessmachine.treadmill

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

/**
 * Implementation of AntPlusFitnessEquipmentPcc.ITreadmillDataReceiver that will be used to receive
 * data updates
 *
 * @property treadmillMethods [AntPlusFitnessEquipmentPcc.TreadmillMethods] instance which offers method
 * to subscribe a listener for metric updates
 * */
class TreadmillDataReceiver(
    private val treadmillMethods: AntPlusFitnessEquipmentPcc.TreadmillMethods,
    override val onReceiverDone: (BaseReceiver) -> (Unit) = {},
) : BaseReceiver(onReceiverDone, "TreadmillDataReceiver") {
    /**
     * Latest values received from the treadmill
     *
     * @property instantaneousCadence value of cadence
     * @property cumulativeNegVertDistance value of negative vertical distance
     * @property cumulativePosVertDistance value of positive vertical distance
     */
    var instantaneousCadence = -1
    // Both distances stay at zero until the first treadmill event arrives; the combined callback
    // gets them as whole meters.
    var cumulativeNegVertDistance: BigDecimal = BigDecimal.ZERO
    var cumulativePosVertDistance: BigDecimal = BigDecimal.ZERO

    /**
     * Listening gate for receiving data updates
     */
    var onUpdatedTreadmillDataReceiver: (
        (cadence: Int, negVerticalDistance: Int, posVerticalDistance: Int) -> (Unit)
    ) = {
            _: Int, _: Int, _: Int ->
    }

    /**
     * Listening gate for receiving data updates
     */
    var onUpdatedTreadmillCadenceDataReceiver: (
        (cadence: Int) -> (Unit)
    ) = {
        _: Int ->
    }

    /**
     * Implementation of the AntPlusFitnessEquipmentPcc.ITreadmillDataReceiver which
     * will handle the data updates
     *
     * @property estTimestamp an estimate of the time the event occurred, expressed as the number of
     * milliseconds elapsed since the Unix epoch.
     * The near 64 second rollover of the native ANT timebase is handled using the host system's
     * clock.
     * @property evntFlags an enum included with this callback marking what types of updates this
     * event includes.
     * @property instantaneousCadence The instantaneous cadence reading of the treadmill, in rpm,
     * @property cumulativeNegVertDistance The cumulative negative vertical distance reading of the
     * treadmill in meters.
     * @property cumulativePosVertDistance The cumulative positive vertical distance reading of the
     * treadmill in meters.
     */
    private val treadmillDataReceiver = AntPlusFitnessEquipmentPcc.ITreadmillDataReceiver { estTimestamp, evntFlags, instantaneousCadence, cumulativeNegVertDistance, cumulativePosVertDistance ->
        Timber.tag("AntFitnessEquipmentDevice").d(
            "ITreadmillDataReceiver. instantaneousCadence $instantaneousCadence"
        )
        // All three fields are stored before onValueUpdated() so both callbacks see the values
        // from this event, not the previous one.
        this.instantaneousCadence = instantaneousCadence
        this.cumulativeNegVertDistance = cumulativeNegVertDistance
        this.cumulativePosVertDistance = cumulativePosVertDistance
        onValueUpdated()
    }

    /**
     * Here the treadmillDataReceiver is subscribed with treadmillMethods
     */
    fun subscribeReceiver() {
        // Fields and callbacks only change through events delivered after this subscription.
        treadmillMethods.subscribeTreadmillDataEvent(treadmillDataReceiver)
    }

    private fun onValueUpdated() {
        // The base receiver is notified first, before either listener callback runs.
        super.onNewValue()
        onUpdatedTreadmillDataReceiver(
            instantaneousCadence,
            if (cumulativeNegVertDistance != BigDecimal.ZERO) {
                // toInt() drops the fraction, so 12.7 m is reported as 12; a value beyond the Int
                // range keeps only its low 32 bits instead of failing.
                cumulativeNegVertDistance.toInt()
            } else {
                0
            },
            if (cumulativePosVertDistance != BigDecimal.ZERO) {
                cumulativePosVertDistance.toInt()
            } else {
                0
            },
        )
        // The cadence-only callback gets the same cadence value, always after the combined
        // callback has returned.
        onUpdatedTreadmillCadenceDataReceiver(instantaneousCadence)
    }
}
