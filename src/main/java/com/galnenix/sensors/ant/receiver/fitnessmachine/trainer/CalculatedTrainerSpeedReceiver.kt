/*
 * Subscribes to the trainer's calculated-speed events, computed using the given wheel
 * circumference, and forwards each non-null speed to two caller-assigned callbacks: one with the
 * raw value and one converted to km/h. subscribeReceiver must run before any event arrives. Each
 * event overwrites calculatedSpeed and then triggers onValueUpdated, which calls onNewValue before
 * both callbacks.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber
import java.math.BigDecimal
import java.util.EnumSet

class CalculatedTrainerSpeedReceiver(private var trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
                                              private val wheelCircumference: Double,
                                              override val onReceiverDone: (BaseReceiver) -> Unit = {}) : BaseReceiver(onReceiverDone, "CalculatedTrainerSpeedReceiver") {

    var onUpdatedCalculatedTrainerSpeedReceiver: (calculatedSpeed: Int?) -> Unit = {}
    var onUpdatedCalculatedTrainerSpeedInKmHReceiver: (calculatedSpeedInKmH: Int?) -> Unit = {}

    var calculatedSpeed: BigDecimal = BigDecimal.ZERO

    // Built from the double's string form, so 2.096 stays exactly 2.096 instead of the double's
    // long binary expansion.
    private val calculatedTrainerSpeedReceiver = object : AntPlusFitnessEquipmentPcc.CalculatedTrainerSpeedReceiver(BigDecimal(wheelCircumference.toString())) {
        override fun onNewCalculatedTrainerSpeed(estTimestamp: Long, eventFlags: EnumSet<EventFlag>, dataSource: AntPlusFitnessEquipmentPcc.TrainerDataSource?, calculatedSpeed: BigDecimal?) {
            // A null speed is ignored, so the last stored value stays and no callback runs.
            calculatedSpeed?.let {
                Timber.tag("TrainerFitnessMachineEquipment").d("calculatedSpeed: $calculatedSpeed")
                this@CalculatedTrainerSpeedReceiver.calculatedSpeed = calculatedSpeed
                onValueUpdated()
            }
        }
    }

    fun subscribeReceiver() {
        trainerMethods.subscribeCalculatedTrainerSpeedEvent(calculatedTrainerSpeedReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()

        // toInt truncates toward zero, so 7.9 is reported as 7.
        onUpdatedCalculatedTrainerSpeedReceiver.invoke(if (calculatedSpeed.signum() == 0) 0 else calculatedSpeed.toInt())
        // The 3.6 factor treats the value as metres per second: 5.5 × 3.6 = 19.8, which is
        // reported as 19 after truncation.
        val calculatedSpeedInKmH = if (calculatedSpeed.signum() == 0) 0 else calculatedSpeed.multiply(BigDecimal(3.6)).toInt()
        onUpdatedCalculatedTrainerSpeedInKmHReceiver.invoke(calculatedSpeedInKmH)
    }
}
