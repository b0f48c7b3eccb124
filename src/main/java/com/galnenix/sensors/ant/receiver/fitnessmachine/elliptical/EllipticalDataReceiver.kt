/*
 * Forwards ANT+ elliptical data events to app callbacks. subscribeReceiver registers a listener,
 * each event stores distance, strides, cadence and power in the public fields, and onValueUpdated
 * then calls BaseReceiver.onNewValue before firing the combined, cadence and power callbacks in
 * that order.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.elliptical

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

class EllipticalDataReceiver(
    private var ellipticalMethods: AntPlusFitnessEquipmentPcc.EllipticalMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = {},
) : BaseReceiver(onReceiverDone, "EllipticalDataReceiver") {

    // Receives vertical distance as an Int, then strides, cadence and power; until replaced,
    // updates go nowhere.
    var onUpdatedEllipticalDataReceiver: (Int, Long, Int, Int) -> Unit = { _, _, _, _ -> }
    var onUpdatedEllipticalCadenceDataReceiver: (Int) -> Unit = {}
    var onUpdatedEllipticalPowerDataReceiver: (Int) -> Unit = {}

    var cumulativePosVertDistance: BigDecimal = BigDecimal.ZERO
    // -1 means no event has arrived yet, as for cadence and power below.
    var cumulativeStrides: Long = -1
    var instantaneousCadence: Int = -1
    var instantaneousPower: Int = -1

    // Ignores the first two event arguments and writes every field before onValueUpdated, so all
    // callbacks see one complete sample.
    private val ellipticalDataReceiver =
        AntPlusFitnessEquipmentPcc.IEllipticalDataReceiver { _, _, cumulativePosVertDistanceValue: BigDecimal, cumulativeStridesValue: Long,
                                  instantaneousCadenceValue: Int, instantaneousPowerValue: Int ->

            Timber.tag("AntFitnessEquipmentDevice").d(
                "IEllipticalDataReceiver. instantaneousCadence $instantaneousCadenceValue, instantaneousPower $instantaneousPowerValue"
            )

            this.cumulativePosVertDistance = cumulativePosVertDistanceValue
            this.cumulativeStrides = cumulativeStridesValue
            this.instantaneousCadence = instantaneousCadenceValue
            this.instantaneousPower = instantaneousPowerValue
            this.onValueUpdated()
        }


    // No events reach the listener until this is called.
    fun subscribeReceiver() {
        ellipticalMethods.subscribeEllipticalDataEvent(ellipticalDataReceiver)
    }

    private fun onValueUpdated() {
        this.onNewValue()

        // compareTo ignores scale, so 0.00 gives 0; other values are truncated, e.g. 12.7 becomes
        // 12.
        onUpdatedEllipticalDataReceiver(
            if (cumulativePosVertDistance.compareTo(BigDecimal.ZERO) == 0) 0 else cumulativePosVertDistance.toInt(),
            cumulativeStrides, instantaneousCadence, instantaneousPower
        )
        onUpdatedEllipticalCadenceDataReceiver(instantaneousCadence)
        onUpdatedEllipticalPowerDataReceiver(instantaneousPower)
    }
}
