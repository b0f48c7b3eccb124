/*
 * Tracks signal strength from an ANT+ device connection. Unlike the other common receivers, it
 * keeps the latest value rather than the first, and it calls both onUpdatedRssi and onNewValue on
 * every event. It subscribes to whichever of the two connection types was supplied.
 */
package com.galnenix.sensors.ant.receiver.common

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc
import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.util.EnumSet

class RssiReceiver(
    private val commonPcc: AntPlusCommonPcc? = null,
    private val commonLegacyPcc: AntPlusLegacyCommonPcc? = null,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "RssiReceiver") {

    var rssi: Int? = null

    // This callback does nothing by default. It can be replaced at any time, and the next event
    // uses the new one.
    var onUpdatedRssi: (Int) -> Unit = {}

    private val rssiReceiver = object : AntPlusCommonPcc.IRssiReceiver {
        override fun onNewRssiData(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>?,
            rssiValue: Int
        ) {
            // rssi is set first, so a callback can read the new value from this receiver.
            rssi = rssiValue
            onUpdatedRssi.invoke(rssiValue)
            onNewValue()
        }
    }

    fun subscribeReceiver() {
        // Each connection that is null is skipped. If both are null, nothing is subscribed, and
        // rssi stays null.
        commonPcc?.subscribeRssiEvent(rssiReceiver)
        commonLegacyPcc?.subscribeRssiEvent(rssiReceiver)
    }

}
