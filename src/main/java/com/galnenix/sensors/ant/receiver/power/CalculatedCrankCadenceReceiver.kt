/*
 * Tracks crank cadence from an ANT+ bike power handle. Each event stores the BigDecimal value,
 * calls onNewValue, and then passes a whole-number copy to onUpdatedCalculatedCadence. That
 * callback does nothing by default, so callers set it and then call subscribeReceiver.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber
import java.math.BigDecimal

class CalculatedCrankCadenceReceiver(
    private val powerPcc: AntPlusBikePowerPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedCrankCadenceReceiver") {

    var calculatedCrankCadence: BigDecimal? = null
    var onUpdatedCalculatedCadence: (Int) -> Unit = {}

    private val calculatedCrankCadenceReceiver =
        AntPlusBikePowerPcc.ICalculatedCrankCadenceReceiver { _, _, _, _calculatedCrankedCadence ->
            Timber.tag("AntPowerDevice").d("ICalculatedCrankCadenceReceiver: $_calculatedCrankedCadence")

            calculatedCrankCadence = _calculatedCrankedCadence
            onValueUpdated()
        }

    fun subscribeReceiver() {
        powerPcc.subscribeCalculatedCrankCadenceEvent(calculatedCrankCadenceReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // toInt drops the fraction, so a cadence of 87.6 is passed on as 87, and a zero of any
        // scale is passed as 0.
        calculatedCrankCadence?.let { cadence ->
            val number = if (cadence.signum() == 0 ) 0 else cadence.toInt()
            onUpdatedCalculatedCadence(number)
        }
    }

}
