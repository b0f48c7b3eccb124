/*
 * Wraps the ANT+ elliptical methods. Construction creates an EllipticalDataReceiver that reports
 * to onNewReceiverDone, and subscribeReceiver starts it and then routes its value updates to
 * onReceiverValueUpdated.
 */
package com.galnenix.sensors.ant.equipments

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.elliptical.EllipticalDataReceiver

class EllipticalFitnessMachineEquipment
constructor(
    private var ellipticalMethods : AntPlusFitnessEquipmentPcc.EllipticalMethods,
    val onNewReceiverDone: (BaseReceiver) -> Unit = {},
    val onReceiverValueUpdated: (BaseReceiver) -> Unit = {},
) {

    var ellipticalDataReceiver : EllipticalDataReceiver? = null

    init {

        this.ellipticalDataReceiver = EllipticalDataReceiver(ellipticalMethods) { onNewReceiverDone.invoke(it) }

    }

    fun subscribeReceiver() {
        this.ellipticalDataReceiver?.subscribeReceiver()

        // The hook is set after the receiver subscribes. It passes the updated receiver itself to
        // onReceiverValueUpdated, and a later call overwrites it.
        this.ellipticalDataReceiver?.onValueReceiverUpdated = { elliptical ->
            onReceiverValueUpdated.invoke(elliptical)
        }
    }


}
