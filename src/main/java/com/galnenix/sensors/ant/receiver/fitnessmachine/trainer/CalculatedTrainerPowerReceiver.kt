/*
 * Passes the trainer's calculated power events to a callback set by the caller as whole numbers.
 * Once subscribeReceiver registers the listener, each event is stored in calculatedPower.
 * onValueUpdated then calls onNewValue and hands the truncated Int to
 * onUpdatedCalculatedTrainerPower.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

class CalculatedTrainerPowerReceiver(
    private val trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, name = "CalculatedTrainerPowerReceiver") {

    var onUpdatedCalculatedTrainerPower: (Int) -> Unit = {}
    // This field is public, so other code can read the latest reading or overwrite it between
    // events.
    var calculatedPower: BigDecimal = BigDecimal.ZERO

    // Receive calculated trainer power data.
    private val calculatedTrainerPowerReceiver = AntPlusFitnessEquipmentPcc.ICalculatedTrainerPowerReceiver { estTimestamp, eventFlags, dataSource, calculatedPower ->
        Timber.tag("AntFitnessEquipmentDevice").d("ICalculatedTrainerPowerReceiver. calculatedPower $calculatedPower")
        this.calculatedPower = calculatedPower
        onValueUpdated()
    }

    fun subscribeReceiver() {
        trainerMethods.subscribeCalculatedTrainerPowerEvent(calculatedTrainerPowerReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // toInt discards the fraction, so 249.6 becomes 249.
        val calculatedTrainerPower =
            if (calculatedPower.signum() == 0) 0 else calculatedPower.toInt()
        onUpdatedCalculatedTrainerPower.invoke(calculatedTrainerPower)
    }
}
