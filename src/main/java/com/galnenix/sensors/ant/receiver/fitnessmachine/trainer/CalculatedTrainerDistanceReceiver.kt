/*
 * Turns the trainer's calculated distance events into whole-number updates for a callback set by
 * the caller. The wheel circumference goes to the plugin's distance receiver, which supplies the
 * values once subscribeReceiver has run.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import java.util.EnumSet
import timber.log.Timber

/**
 * The circumference becomes a BigDecimal through its string form, so 2.096 stays exactly 2.096 and
 * does not take the long binary expansion of the double.
 */
class CalculatedTrainerDistanceReceiver(
    private val trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
    private val wheelCircumference: Double,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, name = "CalculatedTrainerDistanceReceiver") {

    var onUpdatedCalculatedTrainerDistanceReceiver: (Int) -> Unit = {}
    private var calculatedDistance: BigDecimal = BigDecimal.ZERO

    // Receive calculated trainer distance data.
    private val calculatedTrainerDistanceReceiver = object : AntPlusFitnessEquipmentPcc.CalculatedTrainerDistanceReceiver(
        BigDecimal(wheelCircumference.toString())
    ) {
        override fun onNewCalculatedTrainerDistance(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>,
            dataSource: AntPlusFitnessEquipmentPcc.TrainerDataSource,
            calculatedDistance: BigDecimal?
        ) {
            // A null distance is dropped, so no callback fires and the last stored value stays.
            if (calculatedDistance != null) {
                Timber.tag("TrainerFitnessMachineEquipment")
                    .d("calculatedDistance: $calculatedDistance")
                onNewValue()
                // A bare this here would mean the anonymous plugin receiver, and the parameter
                // shadows the field, so the outer class must be named.
                this@CalculatedTrainerDistanceReceiver.calculatedDistance = calculatedDistance
                onValueUpdated()
            }
        }
    }

    fun subscribeReceiver() {
        trainerMethods.subscribeCalculatedTrainerDistanceEvent(calculatedTrainerDistanceReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // Fractions are cut off, so 153.9 gives 153.
        val calculatedDistance =
            if (calculatedDistance.signum() == 0) 0 else calculatedDistance.toInt()
        onUpdatedCalculatedTrainerDistanceReceiver.invoke(calculatedDistance)
    }
}
