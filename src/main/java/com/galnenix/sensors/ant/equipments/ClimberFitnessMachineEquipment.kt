/*
 * Wraps the ANT+ climber methods. Construction creates a ClimberDataReceiver that reports to
 * onNewReceiverDone, and subscribeReceiver starts it and then routes its value updates to
 * onReceiverValueUpdated.
 */
package com.galnenix.sensors.ant.equipments

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.climber.ClimberDataReceiver

class ClimberFitnessMachineEquipment
constructor(
    private var climberMethods : AntPlusFitnessEquipmentPcc.ClimberMethods,
    val onNewReceiverDone: (BaseReceiver) -> Unit = {},
    val onReceiverValueUpdated: (BaseReceiver) -> Unit = {},
) {

    var climberDataReceiver : ClimberDataReceiver? = null

    init {

        this.climberDataReceiver = ClimberDataReceiver(climberMethods) { onNewReceiverDone.invoke(it) }

    }

    fun subscribeReceiver() {
        this.climberDataReceiver?.subscribeReceiver()

        // Each call replaces the receiver's update hook, so repeated subscribes leave a single
        // forwarder rather than several.
        this.climberDataReceiver?.onValueReceiverUpdated = { climber ->
            onReceiverValueUpdated.invoke(climber)
        }
    }


}
