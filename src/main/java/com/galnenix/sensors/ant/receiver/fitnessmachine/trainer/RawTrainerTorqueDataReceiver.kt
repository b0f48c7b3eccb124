/*
 * Relays raw trainer torque data: after subscribeReceiver registers the private handler, each
 * event stores the wheel tick count, wheel period and torque, calls onNewValue from BaseReceiver,
 * and passes them to the callback. The values go out as the accumulated totals reported, with no
 * differences taken between events, so a consumer that needs per-interval figures must keep the
 * previous values itself.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

class RawTrainerTorqueDataReceiver(private var trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
                                   override val onReceiverDone: (BaseReceiver) -> Unit = {}) :
    BaseReceiver(onReceiverDone, "RawTrainerTorqueDataReceiver") {

    fun subscribeReceiver() {
        trainerMethods.subscribeRawTrainerTorqueDataEvent(rawTrainerTorqueDataReceiver)
    }

    // The default does nothing, so events that arrive before a callback is assigned only update
    // the private fields.
    var onUpdatedRawTrainerTorqueDataReceiver: (accumulatedWheelTicks: Long, accumulatedWheelPeriod: Int, accumulatedTorque: Int) -> Unit = { _, _, _ -> }

    // The -1 and zero starting values are never passed on, because the callback runs only after an
    // event has overwritten them.
    private var accumulatedWheelTicks: Long = -1

    private var accumulatedWheelPeriod: BigDecimal = BigDecimal.ZERO

    private var accumulatedTorque: BigDecimal = BigDecimal.ZERO

    private val rawTrainerTorqueDataReceiver =
        AntPlusFitnessEquipmentPcc.IRawTrainerTorqueDataReceiver { _, _,
                                                                   _, accumulatedWheelTicks, accumulatedWheelPeriod, accumulatedTorque ->
            Timber.tag("AntFitnessEquipmentDevice").d("IRawTrainerTorqueDataReceiver. accumulatedWheelTicks $accumulatedWheelTicks, " +
                "accumulatedWheelPeriod $accumulatedWheelPeriod, " +
                "accumulatedTorque $accumulatedTorque")
            this.accumulatedWheelTicks = accumulatedWheelTicks
            this.accumulatedWheelPeriod = accumulatedWheelPeriod
            this.accumulatedTorque = accumulatedTorque
            onValueUpdated()
        }

    private fun onValueUpdated() {
        onNewValue()
        // The BigDecimal totals are truncated toward zero to Int, so a wheel period of 12.75
        // reaches the callback as 12 and its fractional part is lost.
        onUpdatedRawTrainerTorqueDataReceiver.invoke(
            accumulatedWheelTicks,
            if (accumulatedWheelPeriod.signum() == 0) 0 else accumulatedWheelPeriod.toInt(),
            if (accumulatedTorque.signum() == 0) 0 else accumulatedTorque.toInt(),
        )
    }
}
