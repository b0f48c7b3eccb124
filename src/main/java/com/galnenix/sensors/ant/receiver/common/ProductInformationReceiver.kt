/*
 * Keeps the first product information report from an ANT+ device connection. subscribeReceiver
 * gives the listener to the given AntPlusCommonPcc. The first event fills productInformationItem
 * and calls onNewValue, and later events change nothing.
 */
package com.galnenix.sensors.ant.receiver.common

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.models.ant.common.ProductInformationItem
import java.util.EnumSet

class ProductInformationReceiver(
    private val commonPcc: AntPlusCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "ProductInformationReceiver") {

    // Remains null until an event arrives, so readers must handle the missing case.
    var productInformationItem: ProductInformationItem? = null

    private val productInformationReceiver = object : AntPlusCommonPcc.IProductInformationReceiver {
        override fun onNewProductInformation(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>?,
            mainSoftwareVersion: Int,
            supplementalSoftwareVersion: Int,
            serialNumber: Long
        ) {
            if (productInformationItem == null) {
                // Only the main software version and the serial number are kept. The supplemental
                // software version, timestamp and flags are dropped.
                productInformationItem =
                    ProductInformationItem(mainSoftwareVersion, serialNumber)
                onNewValue()
            }
        }

    }

    fun subscribeReceiver() {
        commonPcc.subscribeProductInformationEvent(productInformationReceiver)
    }

}
