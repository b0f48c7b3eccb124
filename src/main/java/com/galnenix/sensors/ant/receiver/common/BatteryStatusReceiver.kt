/*
 * Keeps the first battery status report from an ANT+ device connection. After subscribeReceiver
 * registers the listener with the given AntPlusCommonPcc, each battery event reaches
 * onNewBatteryStatus. It builds a BatteryStatusItem only while none is stored, then calls the base
 * class's onNewValue.
 */
package com.galnenix.sensors.ant.receiver.common

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.models.ant.common.BatteryStatusItem
import java.math.BigDecimal
import java.util.EnumSet

class BatteryStatusReceiver(
    private val commonPcc: AntPlusCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "BatteryStatusReceiver") {

    // Stays null until the first battery event arrives, and later events never replace it.
    var batteryStatusItem: BatteryStatusItem? = null


    private val batteryStatusReceiver = object : AntPlusCommonPcc.IBatteryStatusReceiver {
        override fun onNewBatteryStatus(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>?,
            cumulativeOperatingTime: Long,
            batteryVoltage: BigDecimal?,
            batteryStatus: BatteryStatus,
            cumulativeOperatingTimeResolution: Int,
            numberOfBatteries: Int,
            batteryIdentifier: Int
        ) {
            // Because of this check, later reports are dropped. The timestamp, event flags,
            // operating time and its resolution are never stored.
            if(batteryStatusItem == null) {
                batteryStatusItem = BatteryStatusItem(
                    batteryVoltage,
                    batteryStatus,
                    numberOfBatteries,
                    batteryIdentifier
                )
                onNewValue()
            }
        }
    }

    fun subscribeReceiver() {
        // No battery events reach the listener before this call.
        commonPcc.subscribeBatteryStatusEvent(batteryStatusReceiver)
    }
}
