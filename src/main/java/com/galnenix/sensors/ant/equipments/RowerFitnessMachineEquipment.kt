/*
 * Wraps the rower methods of an ANT+ fitness equipment connection in a RowerDataReceiver, relaying
 * its creation callback at construction and its value updates after subscribeReceiver is called.
 */
package com.galnenix.sensors.ant.equipments

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.rower.RowerDataReceiver

class RowerFitnessMachineEquipment(
    private var rowerMethods: AntPlusFitnessEquipmentPcc.RowerMethods,
    val onNewReceiverDone: ((receiver: BaseReceiver) -> Unit) = { },
    val onReceiverValueUpdated: ((receiver: BaseReceiver) -> Unit) = { }
) {

    var rowerDataReceiver: RowerDataReceiver? = null

    init {
        // Built once here; the trailing lambda hands on whatever receiver it is given to
        // onNewReceiverDone.
        rowerDataReceiver = RowerDataReceiver(rowerMethods) {
            onNewReceiverDone.invoke(it)
        }
    }

    fun subscribeReceiver() {
        rowerDataReceiver?.subscribeReceiver()
        // The update hook is attached only when subscribing, so value updates reach
        // onReceiverValueUpdated only after this call.
        rowerDataReceiver?.onValueReceiverUpdated = {
            onReceiverValueUpdated(it)
        }
    }
}
