/*
 * Turns the fitness equipment's general data events into trainer speed updates. Once
 * subscribeReceiver registers the private handler with the plugin handle, each event stores the
 * reported instantaneous speed and calls onNewValue from BaseReceiver. It then passes that speed
 * to two callbacks, first as reported and then converted to km/h. Both callbacks get whole numbers
 * truncated toward zero, while the exact BigDecimal and the km/h Double stay readable in public
 * fields.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

class GeneralFitnessEquipmentDataReceiver(private var fitnessEquipmentPcc: AntPlusFitnessEquipmentPcc,
                                          override val onReceiverDone: (BaseReceiver) -> Unit = {}) :
    BaseReceiver(onReceiverDone, "GeneralFitnessEquipmentDataReceiver") {

    fun subscribeReceiver() {
        fitnessEquipmentPcc.subscribeGeneralFitnessEquipmentDataEvent(generalFitnessEquipmentDataReceiver)
    }

    var onUpdatedCalculatedTrainerSpeedReceiver: (speed: Int) -> Unit = {}

    var onUpdatedCalculatedTrainerSpeedInKmHReceiver: (speed: Int) -> Unit = {}

    var instantaneousSpeedInKmH: Double = 0.0

    var instantaneousSpeed: BigDecimal = BigDecimal.ZERO

    private val generalFitnessEquipmentDataReceiver =
        AntPlusFitnessEquipmentPcc.IGeneralFitnessEquipmentDataReceiver { _, _, _, _, instantaneousSpeed, _, _, _ ->
            Timber.tag("GeneralFitnessEquipmentDataReceiver").d("instantaneousSpeed: $instantaneousSpeed")
            this.instantaneousSpeed = instantaneousSpeed
            onValueUpdated()
        }

    private fun onValueUpdated() {
        onNewValue()
        // Worked example: a reported 5.5 is passed here as 5, then becomes 19.8 km/h, which the
        // next callback receives as 19.
        onUpdatedCalculatedTrainerSpeedReceiver.invoke(if (instantaneousSpeed.signum() == 0) 0 else instantaneousSpeed.toInt())
        // m/s to km/h
        instantaneousSpeedInKmH = if (instantaneousSpeed.signum() == 0) 0.0 else instantaneousSpeed.multiply(BigDecimal(3.6)).toDouble()
        // The field is set before this call, so a callback that reads instantaneousSpeedInKmH sees
        // the current event's value.
        onUpdatedCalculatedTrainerSpeedInKmHReceiver.invoke(instantaneousSpeedInKmH.toInt())
    }
}
