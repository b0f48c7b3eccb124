/*
 * Wraps ANT+ treadmill methods in a TreadmillDataReceiver and relays its two callbacks. The done
 * callback is wired at construction, while the value-update hook is attached only when
 * subscribeReceiver is called.
 */
package com.galnenix.sensors.ant.equipments

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.treadmill.TreadmillDataReceiver

class TreadmillFitnessMachineEquipment(
    private var treadmillMethods: AntPlusFitnessEquipmentPcc.TreadmillMethods,
    val onNewReceiverDone: (BaseReceiver) -> Unit = { },
    val onReceiverValueUpdated: (BaseReceiver) -> Unit = { },
) {

    var treadmillDataReceiver: TreadmillDataReceiver? = null

    init {
        // The receiver is created in init, so its done event reaches onNewReceiverDone even if
        // subscribeReceiver is never called.
        treadmillDataReceiver = TreadmillDataReceiver(treadmillMethods) {
            onNewReceiverDone(it)
        }
    }

    fun subscribeReceiver() {
        treadmillDataReceiver?.subscribeReceiver()
        // Until this assignment runs, value updates are not relayed to onReceiverValueUpdated.
        treadmillDataReceiver?.onValueReceiverUpdated = {
            onReceiverValueUpdated(it)
        }
    }

}
