/*
 * Keeps the first manufacturer identification report from an ANT+ device connection.
 * subscribeReceiver hands the listener to the given AntPlusCommonPcc. The first event stores the
 * hardware revision, manufacturer ID and model number in a ManufacturerIdentificationItem and
 * calls onNewValue. Later events are only logged.
 */
package com.galnenix.sensors.ant.receiver.common

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.models.ant.common.ManufacturerIdentificationItem
import java.util.EnumSet
import timber.log.Timber

class ManufacturerIdentificationReceiver(
    private val commonPcc: AntPlusCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "ManufacturerIdentificationReceiver") {

    // Null until the first identification event, and then fixed for the life of this receiver.
    var manufacturerIdentification: ManufacturerIdentificationItem? = null


    private val manufacturerIdentificationReceiver = object : AntPlusCommonPcc.IManufacturerIdentificationReceiver {
        override fun onNewManufacturerIdentification(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>?,
            hardwareRevision: Int,
            manufacturerID: Int,
            modelNumber: Int
        ) {
            // This logs every event, including those the check below ignores.
            Timber.tag("AntDevice").d("IManufacturerIdentificationReceiver ")
            if(manufacturerIdentification == null) {
                manufacturerIdentification = ManufacturerIdentificationItem(
                    hardwareRevision,
                    manufacturerID,
                    modelNumber
                )
                onNewValue()
            }

        }
    }

    fun subscribeReceiver() {
        // Events reach the listener only after this call.
        commonPcc.subscribeManufacturerIdentificationEvent(manufacturerIdentificationReceiver)
    }
}
