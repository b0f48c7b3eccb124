/*
 * Turns the bike data events from the fitness equipment plugin into cadence and power readings for
 * listeners. subscribeReceiver registers the listener. Each event then passes through
 * onValueUpdated, which keeps, replaces or zeroes the stored values based on the event timestamp.
 * After that it calls onNewValue and then the three callbacks in order.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.bike

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.util.EnumSet
import timber.log.Timber

/**
 * Class BikeDataReceiver. Gets the bike data
 *
 * @param bikeMethods               The BikeMethods obj
 */
class BikeDataReceiver(
    private val bikeMethods: AntPlusFitnessEquipmentPcc.BikeMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = { },
) : BaseReceiver(onReceiverDone, "BikeDataReceiver") {

    // These fields hold the timestamp of the last distinct event and how often it has repeated
    // since then. The count never goes above one.
    private var prevTimestamp : Long = 0L
    private var countPrevTimestamp : Int = 0

    var onUpdatedNewBikeDataReceiver : (Int,Int) -> Unit  = { _: Int, _: Int -> }
    var onUpdatedNewBikeDataCadenceReceiver : (Int) -> Unit  = {_: Int -> }
    var onUpdatedNewBikeDataPowerReceiver : (Int) -> Unit  = {_: Int -> }

    // Both values stay at -1 until an event with a new timestamp arrives.
    var instantaneousCadence = -1
    var instantaneousPower = -1

    private val bikeDataReceiver =
        AntPlusFitnessEquipmentPcc.IBikeDataReceiver { estTimestamp: Long, eventFlags: EnumSet<EventFlag>?, cadence: Int, power: Int ->
            Timber.tag("AntFitnessEquipmentDevice").d("IRawTrainerDataReceiver. instantaneousCadence " +  cadence + ", instantaneousPower " + power + ", estTimestamp " + estTimestamp)
            onValueUpdated(estTimestamp, cadence, power)
        }

    fun subscribeReceiver() {
        bikeMethods.subscribeBikeDataEvent(bikeDataReceiver)
    }

    private fun onValueUpdated(timestamp: Long, newCadence: Int, newPower: Int) {
        // A timestamp seen again means no fresh data: after a repeat, cadence and power drop to zero
        if (prevTimestamp == timestamp) {
            // Example: timestamp 500 arrives with 80/200 and those values are stored. The same 500
            // again bumps the count to 1 and keeps 80/200. A third 500 zeroes both values, and any
            // later repeats keep them at zero.
            if (countPrevTimestamp == 1) {
                instantaneousCadence = 0
                instantaneousPower = 0
            } else {
                countPrevTimestamp++
            }
        } else {
            // A new timestamp resets the repeat count, so zeroing again needs two more repeats.
            countPrevTimestamp = 0
            prevTimestamp = timestamp
            instantaneousCadence = newCadence
            instantaneousPower = newPower
        }
        onNewValue()

        // The callbacks fire on every event, repeats included, so listeners also receive the
        // zeroed values.
        onUpdatedNewBikeDataReceiver.invoke(instantaneousCadence, instantaneousPower)
        onUpdatedNewBikeDataCadenceReceiver.invoke(instantaneousCadence)
        onUpdatedNewBikeDataPowerReceiver.invoke(instantaneousPower)
    }
}
