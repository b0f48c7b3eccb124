/*
 * Tracks power from an ANT+ bike power handle. Each event stores the BigDecimal value, calls
 * onNewValue, and then hands a whole-number version to onUpdatedCalculatedPower, which callers may
 * set before calling subscribeReceiver.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber
import java.math.BigDecimal

class CalculatedPowerReceiver(
    private val powerPcc: AntPlusBikePowerPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedPowerReceiver") {

    var calculatedPower: BigDecimal? = null
    var onUpdatedCalculatedPower: (Int) -> Unit = {}

    private val calculatedPowerReceiver =
        AntPlusBikePowerPcc.ICalculatedPowerReceiver { _, _, _, _calculatedPower ->
            Timber.tag("AntCadenceDevice").d("ICalculatedPowerReceiver: $_calculatedPower")

            calculatedPower = _calculatedPower
            onValueUpdated()
        }

    fun subscribeReceiver() {
        powerPcc.subscribeCalculatedPowerEvent(calculatedPowerReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // Conversion truncates toward zero, so 251.9 becomes 251 and -0.5 becomes 0, and a zero of
        // any scale goes straight to 0.
        calculatedPower?.let { power ->
            val number = if (power.signum() == 0 ) 0 else power.toInt()
            onUpdatedCalculatedPower(number)
        }
    }

}
