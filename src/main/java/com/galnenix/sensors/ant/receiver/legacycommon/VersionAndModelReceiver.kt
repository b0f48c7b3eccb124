/*
 * Records the hardware version, software version and model number from a legacy-common ANT+ handle
 * the first time that event arrives after subscribeReceiver. It signals the result through
 * onNewValue rather than onReceiverDone.
 */
package com.galnenix.sensors.ant.receiver.legacycommon

import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.models.ant.legacycommon.VersionAndModelItem

class VersionAndModelReceiver(
    private val commonLegacyPcc: AntPlusLegacyCommonPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "VersionAndModelReceiver") {

    var versionAndModelItem: VersionAndModelItem? = null

    private val versionAndModelReceiver =
        AntPlusLegacyCommonPcc.IVersionAndModelReceiver { _, _, hardwareVersion, softwareVersion, modelNumber ->
            if (versionAndModelItem == null) {
                versionAndModelItem = VersionAndModelItem(hardwareVersion, softwareVersion, modelNumber)
                onNewValue()
            }
        }

    fun subscribeReceiver() {
        commonLegacyPcc.subscribeVersionAndModelEvent(versionAndModelReceiver)
    }
}
