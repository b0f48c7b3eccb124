package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

/**
 * Forwards each basic resistance reading as a whole number through
 * onUpdatedCalculatedTrainerPower.
 */
class BasicResistanceReceiver(
    private val trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, name = "BasicResistanceReceiver") {

    var onUpdatedCalculatedTrainerPower:(Int) -> Unit = {}
    private var calculatedPower: BigDecimal = BigDecimal.ZERO

    // Receive basic resistance data.
    private val basicResistanceReceiver =
        AntPlusFitnessEquipmentPcc.IBasicResistanceReceiver { estTimestamp, eventFlags, calculatedPower ->
            Timber.tag("TrainerFitnessMachineEquipment").d("calculatedPower: $calculatedPower")
            // The lambda parameter shadows the property, so this. is needed to store the reading.
            this.calculatedPower = calculatedPower
            onValueUpdated()
        }

    fun subscribeReceiver() {
        trainerMethods.subscribeBasicResistanceEvent(basicResistanceReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // intValue() drops the fraction toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
        val calculatedPower =
            if (calculatedPower.signum() == 0) 0 else calculatedPower.toInt()
        onUpdatedCalculatedTrainerPower.invoke(calculatedPower)
    }
}
