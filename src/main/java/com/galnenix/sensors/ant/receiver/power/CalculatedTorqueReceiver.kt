/*
 * Listens for calculated-torque events from an ANT+ bike power connection and passes each reading
 * on as a whole number. Nothing arrives until subscribeReceiver registers the listener. Each event
 * stores the raw BigDecimal, calls onNewValue, and then hands the integer part to
 * onUpdatedCalculatedTorque when the reading is not null.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import java.util.EnumSet
import timber.log.Timber

class CalculatedTorqueReceiver constructor(
    private val powerPcc: AntPlusBikePowerPcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedTorqueReceiver") {
    var calculatedTorque: BigDecimal? = null
    // The listener reads this field when each event arrives, so it can be set before or after
    // subscribing.
    var onUpdatedCalculatedTorque: (Int) -> Unit = {}

    private val calculatedTorqueReceiver: AntPlusBikePowerPcc.ICalculatedTorqueReceiver =
        AntPlusBikePowerPcc.ICalculatedTorqueReceiver { _: Long, _: EnumSet<EventFlag>?, _: AntPlusBikePowerPcc.DataSource?, calculatedTorque1: BigDecimal? ->
            Timber.tag("AntPowerDevice")
                .d("calculatedTorqueReceiver: $calculatedTorque1")
            calculatedTorque = calculatedTorque1
            onValueUpdated()
        }

    fun subscribeReceiver() {
        powerPcc.subscribeCalculatedTorqueEvent(
            calculatedTorqueReceiver
        )
    }

    private fun onValueUpdated() {
        onNewValue()
        calculatedTorque?.let {
            // toInt cuts off the fraction toward zero, so 12.7 gives 12 and -3.9 gives -3.
            val rawValue = if (it.signum() == 0) 0 else it.toInt()
            onUpdatedCalculatedTorque(rawValue)
        }
    }
}
