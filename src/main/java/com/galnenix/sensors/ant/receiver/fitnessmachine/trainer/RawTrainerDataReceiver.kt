/*
 * Relays raw trainer cadence and power: subscribeReceiver registers the private handler with the
 * trainer methods, and each event stores both values, calls onNewValue from BaseReceiver, then
 * hands them to the listener if one is set.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber

class RawTrainerDataReceiver(private var trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
                             override val onReceiverDone: (BaseReceiver) -> Unit = {}) :
    BaseReceiver(onReceiverDone, "RawTrainerDataReceiver") {

    fun subscribeReceiver() {
        trainerMethods.subscribeRawTrainerDataEvent(trainerDataReceiver)
    }

    // Optional; while it is null, events still update the fields and call onNewValue.
    var listener: RawTrainerDataReceiverListener? = null

    // Both values stay at -1 until the first event arrives, so readers can tell that no data has
    // been received yet.
    var instantaneousCadence: Int = -1

    var instantaneousPower: Int = -1

    private val trainerDataReceiver =
        AntPlusFitnessEquipmentPcc.IRawTrainerDataReceiver { _, _, _, instantaneousCadence, instantaneousPower, _ ->
            Timber.tag("AntFitnessEquipmentDevice").d("IRawTrainerDataReceiver. instantaneousCadence $instantaneousCadence, instantaneousPower $instantaneousPower")
            this.instantaneousCadence = instantaneousCadence
            this.instantaneousPower = instantaneousPower
            onValueUpdated()
        }

    private fun onValueUpdated() {
        onNewValue()
        listener?.onUpdatedRawTrainerDataReceiver(instantaneousCadence, instantaneousPower)
    }

    interface RawTrainerDataReceiverListener {
        fun onUpdatedRawTrainerDataReceiver(instantaneousCadence: Int, instantaneousPower: Int)
    }
}
