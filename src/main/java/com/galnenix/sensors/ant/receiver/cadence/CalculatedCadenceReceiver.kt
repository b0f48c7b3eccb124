/*
 * Subscribes to calculated cadence events from a bike cadence connection and keeps the latest
 * value as a BigDecimal. After the base class has notified its listeners, it passes the value on
 * as an Int.
 */
package com.galnenix.sensors.ant.receiver.cadence

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc.ICalculatedCadenceReceiver
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

class CalculatedCadenceReceiver(
    private val cadencePcc: AntPlusBikeCadencePcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = { }
) :
    BaseReceiver(onReceiverDone, "CalculatedCadenceReceiver") {

    var onUpdatedCalculatedCadence: (Int) -> Unit = { }
    var calculatedCadence: BigDecimal = BigDecimal.ZERO

    private val calculatedCadenceEvent =
        ICalculatedCadenceReceiver { estTimestamp, eventFlags, cadence ->
            Timber.tag("AntCadenceDevice").d("New Data: $cadence")
            // A null cadence returns early, so neither the stored value nor any callback changes.
            calculatedCadence = cadence ?: return@ICalculatedCadenceReceiver
            onValueUpdated()
        }

    fun subscribeReceiver() {
        cadencePcc.subscribeCalculatedCadenceEvent(calculatedCadenceEvent)
    }

    private fun onValueUpdated() {
        onNewValue()
        // toInt drops the fraction, so 87.9 becomes 87, and zero of any scale maps to 0.
        onUpdatedCalculatedCadence(if (calculatedCadence.signum() == 0) 0 else calculatedCadence.toInt())
    }
}
