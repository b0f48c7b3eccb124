/*
 * Subscribes to the trainer's command-status events, keeps the latest status and passes it to the
 * caller-assigned onUpdatedCommandStatus callback. No event arrives until subscribeReceiver is
 * called.
 */
package com.galnenix.sensors.ant.receiver.fitnessmachine.trainer

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber
import java.util.EnumSet

class CommandStatusReceiver(private var trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
                                     override val onReceiverDone: (BaseReceiver) -> Unit = {}) : BaseReceiver(onReceiverDone, "CommandStatusReceiver") {

    private var commandStatus: AntPlusFitnessEquipmentPcc.CommandStatus? = null
    var onUpdatedCommandStatus: (commandStatus: AntPlusFitnessEquipmentPcc.CommandStatus) -> Unit = {}

    private val commandStatusReceiver = AntPlusFitnessEquipmentPcc.ICommandStatusReceiver { estTimestamp: Long, eventFlags: EnumSet<EventFlag?>?, commandStatus: AntPlusFitnessEquipmentPcc.CommandStatus? ->
        Timber.tag("TrainerFitnessMachineEquipment").d("commandStatus: $commandStatus")
        // A null status is stored too, replacing the previous one, but onValueUpdated then skips
        // the callback.
        this@CommandStatusReceiver.commandStatus = commandStatus
        onValueUpdated()
    }

    fun subscribeReceiver() {
        trainerMethods.subscribeCommandStatusEvent(commandStatusReceiver)
    }

    private fun onValueUpdated() {
        // The callback runs only for a non-null status, and it does nothing until a caller assigns
        // one.
        commandStatus?.let { onUpdatedCommandStatus.invoke(it) }
    }

}
