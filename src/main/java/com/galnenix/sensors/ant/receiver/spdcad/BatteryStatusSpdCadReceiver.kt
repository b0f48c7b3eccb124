/*
 * Wraps a speed-cadence plugin connection and records the battery voltage and status from the
 * first battery status event it receives, then calls onNewValue once; every later battery event is
 * ignored.
 */
package com.galnenix.sensors.ant.receiver.spdcad

import com.dsi.ant.plugins.antplus.pccbase.AntPlusBikeSpdCadCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.models.ant.spdcad.BatteryStatusSpdCadItem

class BatteryStatusSpdCadReceiver(
    private val speedDistancePcc: AntPlusBikeSpdCadCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "BatteryStatusSpdCadReceiver") {

    // Stays null until that first event arrives, so callers reading it earlier get no value.
    var batteryStatusSpdCadItem: BatteryStatusSpdCadItem? = null

    // Only the first battery status event is kept
    private val batteryStatusReceiver = AntPlusBikeSpdCadCommonPcc.IBatteryStatusReceiver { _, _, batteryVoltage, batteryStatus ->
        if (batteryStatusSpdCadItem == null) {
            batteryStatusSpdCadItem = BatteryStatusSpdCadItem(batteryVoltage, batteryStatus)
            onNewValue()
        }
    }

    fun subscribeReceiver() {
        speedDistancePcc.subscribeBatteryStatusEvent(batteryStatusReceiver)
    }
}
