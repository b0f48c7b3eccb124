/*
 * Passes the climber data events from the fitness equipment plugin on to listeners.
 * subscribeReceiver registers the listener. Each event overwrites the stride count, cadence and
 * power with the received values and makes no timestamp check. onValueUpdated then calls
 * onNewValue and the three callbacks.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.climber

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.util.EnumSet
import timber.log.Timber

class ClimberDataReceiver(
    private val climberMethods: AntPlusFitnessEquipmentPcc.ClimberMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = { },
) : BaseReceiver(onReceiverDone, "ClimberDataReceiver") {

    var onUpdatedClimberDataReceiver : (Long,Int,Int) -> Unit  = { _: Long, _: Int, _: Int-> }
    var onUpdatedClimberMethodsCadenceDataReceiver : (Int) -> Unit  = {_: Int -> }
    var onUpdatedClimberMethodsPowerDataReceiver : (Int) -> Unit  = {_: Int -> }

    // All three values hold -1 until the first event arrives.
    var cumulativeStrideCycles : Long = -1
    var instantaneousCadence = -1
    var instantaneousPower = -1

    private val climberDataReceiver =
        AntPlusFitnessEquipmentPcc.IClimberDataReceiver { estTimestamp: Long, eventFlags: EnumSet<EventFlag>?, _cumulativeStrideCycles: Long, cadence: Int, power: Int ->
            Timber.tag("AntFitnessEquipmentDevice").d("IRowerDataReceiver. instantaneousCadence " +cadence + ", instantaneousPower " + power)
            // The fields are set before onValueUpdated so that the callbacks read this event's
            // values.
            cumulativeStrideCycles = _cumulativeStrideCycles
            instantaneousCadence = cadence
            instantaneousPower = power
            onValueUpdated()
        }

    // No callback fires before this registration.
    fun subscribeReceiver() {
        climberMethods.subscribeClimberDataEvent(climberDataReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()

        // The combined callback runs first, then cadence, then power. Each one does nothing until
        // a caller assigns it.
        onUpdatedClimberDataReceiver.invoke(cumulativeStrideCycles, instantaneousCadence, instantaneousPower)
        onUpdatedClimberMethodsCadenceDataReceiver.invoke(instantaneousCadence)
        onUpdatedClimberMethodsPowerDataReceiver.invoke(instantaneousPower)
    }
}
