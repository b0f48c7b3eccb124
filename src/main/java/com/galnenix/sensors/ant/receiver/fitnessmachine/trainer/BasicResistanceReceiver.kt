/*
 * Relays the trainer's basic resistance events from the ANT+ fitness equipment plugin to a
 * callback set by the caller. After subscribeReceiver registers the listener, each event stores
 * its BigDecimal value. onValueUpdated then calls onNewValue and passes the value, truncated to an
 * Int, to onUpdatedBasicResistance.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import timber.log.Timber

/**
 * Forwards each basic resistance reading as a whole number through
 * onUpdatedBasicResistance.
 */
class BasicResistanceReceiver(
    private val trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, name = "BasicResistanceReceiver") {

    var onUpdatedBasicResistance:(Int) -> Unit = {}
    private var totalResistance: BigDecimal = BigDecimal.ZERO

    // Receive basic resistance data.
    private val basicResistanceReceiver =
        AntPlusFitnessEquipmentPcc.IBasicResistanceReceiver { estTimestamp, eventFlags, totalResistance ->
            Timber.tag("TrainerFitnessMachineEquipment").d("totalResistance: $totalResistance")
            // The lambda parameter shadows the field, so the qualified this is what stores the
            // reading on the receiver.
            this.totalResistance = totalResistance
            onValueUpdated()
        }

    fun subscribeReceiver() {
        trainerMethods.subscribeBasicResistanceEvent(basicResistanceReceiver)
    }

    private fun onValueUpdated() {
        onNewValue()
        // toInt drops any fraction, so 37.8 becomes 37.
        val totalResistance =
            if (totalResistance.signum() == 0) 0 else totalResistance.toInt()
        onUpdatedBasicResistance.invoke(totalResistance)
    }
}
