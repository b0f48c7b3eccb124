/*
 * Captures the manufacturer ID and serial number from a legacy-common ANT+ handle once, then
 * reports completion by passing this receiver to onReceiverDone. Only the first event after
 * subscribeReceiver is kept, and later events are ignored.
 */
package com.galnenix.sensors.ant.receiver.legacycommon

import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.models.ant.legacycommon.ManufacturerAndSerialItem

class ManufacturerAndSerialReceiver(
    private val commonLegacyPcc: AntPlusLegacyCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "ManufacturerAndSerialReceiver") {

    var manufacturerAndSerialItem: ManufacturerAndSerialItem? = null

    private val manufacturerAndSerialReceiver =
        AntPlusLegacyCommonPcc.IManufacturerAndSerialReceiver { _, _, manufacturerID: Int, serialNumber: Int ->
            if (manufacturerAndSerialItem == null) {
                manufacturerAndSerialItem = ManufacturerAndSerialItem(manufacturerID, serialNumber)
                onReceiverDone(this)
            }
        }

    fun subscribeReceiver() {
        commonLegacyPcc.subscribeManufacturerAndSerialEvent(manufacturerAndSerialReceiver)
    }
}
