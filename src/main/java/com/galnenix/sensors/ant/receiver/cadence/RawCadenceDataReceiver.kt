/*
 * Subscribes to raw cadence data from a bike cadence connection. After the base class has notified
 * its listeners, it forwards each event's cumulative revolution count.
 */
package com.galnenix.sensors.ant.receiver.cadence

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc.IRawCadenceDataReceiver
import com.galnenix.sensors.ant.receiver.BaseReceiver

class RawCadenceDataReceiver(
    private val cadencePcc: AntPlusBikeCadencePcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = { }
) :
    BaseReceiver(onReceiverDone, "RawCadenceDataReceiver") {

    var onUpdatedRawCadenceData: (Long) -> Unit = { }
    private var cumulativeRevolutions = 0L

    // The lambda's last parameter shadows the field, hence the this qualifier. The other event
    // values are ignored.
    private val rawCadenceDataReceiver = IRawCadenceDataReceiver { estTimestamp, eventFlags, timestampOfLastEvent, cumulativeRevolutions ->
        this.cumulativeRevolutions = cumulativeRevolutions
        onValueUpdated()
    }

    fun subscribeReceiver() {
        cadencePcc.subscribeRawCadenceDataEvent(rawCadenceDataReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // This passes the running total as received, not the difference between events.
        onUpdatedRawCadenceData(cumulativeRevolutions)
    }
}
