/*
 * Keeps the latest cumulative operating time reported by a legacy-common ANT+ handle and signals
 * each new reading through onNewValue. Values arrive only after subscribeReceiver has been called.
 */
package com.galnenix.sensors.ant.receiver.legacycommon

import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver

class CumulativeOperatingTimeReceiver(
    private val commonLegacyPcc: AntPlusLegacyCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CumulativeOperatingTimeReceiver") {

    // Stays null until the first event arrives, and each later event overwrites it.
    var cumulativeOperatingTime: Long? = null

    private val cumulativeOperatingTimeReceiver =
        AntPlusLegacyCommonPcc.ICumulativeOperatingTimeReceiver { _, _, cumulativeOperatingTime ->
            this.cumulativeOperatingTime = cumulativeOperatingTime
            onNewValue()
        }

    fun subscribeReceiver() {
        commonLegacyPcc.subscribeCumulativeOperatingTimeEvent(cumulativeOperatingTimeReceiver)
    }
}
