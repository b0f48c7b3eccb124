/*
 * Forwards ANT+ rower data events to app callbacks: subscribeReceiver registers a listener, each
 * event stores strokes, cadence and power, and onValueUpdated calls BaseReceiver.onNewValue and
 * then the combined, cadence and power callbacks in order.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.rower

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber

class RowerDataReceiver(
    private var rowerMethods: AntPlusFitnessEquipmentPcc.RowerMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = {},
) : BaseReceiver(onReceiverDone, "RowerDataReceiver") {

    // Receives strokes, cadence and power; the no-op default discards updates until a caller
    // assigns one.
    var onUpdatedRowerDataReceiver: (Long, Int, Int) -> Unit = { _, _, _ -> }
    var onUpdatedRowerMethodsCadenceDataReceiver: (Int) -> Unit = {}
    var onUpdatedRowerMethodsPowerDataReceiver: (Int) -> Unit = {}

    // -1 means no event has arrived yet, as for cadence and power.
    var cumulativeStrokes: Long = -1
    var instantaneousCadence: Int = -1
    var instantaneousPower: Int = -1

    // Ignores the first two event arguments; all fields are set before onValueUpdated so callbacks
    // read a consistent sample.
    private val rowerDataReceiver =
        AntPlusFitnessEquipmentPcc.IRowerDataReceiver { _, _, cumulativeStrokesValue: Long, instantaneousCadenceValue: Int, instantaneousPowerValue: Int ->

            Timber.tag("AntFitnessEquipmentDevice").d(
                "IRowerDataReceiver. instantaneousCadence $instantaneousCadenceValue, instantaneousPower $instantaneousPowerValue"
            )
            this.cumulativeStrokes = cumulativeStrokesValue
            this.instantaneousCadence = instantaneousCadenceValue
            this.instantaneousPower = instantaneousPowerValue
            this.onValueUpdated()
        }

    // Listener stays idle until this is called.
    fun subscribeReceiver() {
        rowerMethods.subscribeRowerDataEvent(rowerDataReceiver)
    }

    private fun onValueUpdated() {
        this.onNewValue()

        onUpdatedRowerDataReceiver(cumulativeStrokes, instantaneousCadence, instantaneousPower)
        onUpdatedRowerMethodsCadenceDataReceiver(instantaneousCadence)
        onUpdatedRowerMethodsPowerDataReceiver(instantaneousPower)
    }
}
