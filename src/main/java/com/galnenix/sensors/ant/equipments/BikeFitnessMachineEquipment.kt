/*
 * Drives an ANT+ bike trainer through the plugin's bike methods. Construction builds a
 * BikeDataReceiver that reports to onNewReceiverDone, and subscribeReceiver starts it and forwards
 * later value updates to onReceiverValueUpdated. Each control request converts its number to
 * BigDecimal, logs the plugin's status and passes that status to the caller's callback.
 */
package com.galnenix.sensors.ant.equipments

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.RequestStatus
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.bike.BikeDataReceiver
import java.math.BigDecimal
import timber.log.Timber

class BikeFitnessMachineEquipment
constructor(
    private var bikeMethods : AntPlusFitnessEquipmentPcc.BikeMethods,
    val onNewReceiverDone: (BaseReceiver) -> Unit = {},
    val onReceiverValueUpdated: (BaseReceiver) -> Unit = {},
) {

    var bikeDataReceiver : BikeDataReceiver? = null

    init {

        this.bikeDataReceiver = BikeDataReceiver(bikeMethods) { onNewReceiverDone.invoke(it) }

    }

    fun subscribeReceiver() {
        this.bikeDataReceiver?.subscribeReceiver()
        // Each call replaces the receiver's previous update hook with one that forwards to
        // onReceiverValueUpdated.
        this.bikeDataReceiver?.onValueReceiverUpdated = { receiver ->
            onReceiverValueUpdated.invoke(receiver)
        }
    }

    fun updateResistance(resistance : Double, onResistanceCompleted: (RequestStatus) -> Unit) : Boolean {
        // Converting through toString keeps the Double's short decimal form, so 0.1 arrives as
        // exactly 0.1 rather than the long binary expansion that BigDecimal(0.1) would give. The
        // plugin's Boolean result is returned unchanged.
        return bikeMethods.requestSetBasicResistance(BigDecimal(resistance.toString())) { requestStatus: RequestStatus ->
            Timber.tag("TrainerFitnessMachineEquipment").d("requestSetBasicResistance status: $requestStatus")
            onResistanceCompleted.invoke(requestStatus)
        }
    }

    fun updateTargetPower(power : Int, onPowerCompleted: (RequestStatus) -> Unit) : Boolean {
        // An Int power such as 150 becomes BigDecimal 150 with scale 0.
        return bikeMethods.requestSetTargetPower(BigDecimal.valueOf(power.toLong())) { requestStatus: RequestStatus ->
            Timber.tag("TrainerFitnessMachineEquipment").d("requestSetTargetPower status: $requestStatus")
            onPowerCompleted.invoke(requestStatus)
        }
    }

    fun updateTrackResistance(grade : Double, onTrackCompleted: (RequestStatus) -> Unit) : Boolean {
        return bikeMethods.requestSetTrackResistance(BigDecimal(grade.toString()),null) { requestStatus: RequestStatus ->
            Timber.tag("TrainerFitnessMachineEquipment").d("requestSetTrackResistance status: $requestStatus")
            onTrackCompleted.invoke(requestStatus)
        }
    }

    fun requestCommandStatus(onStatus: (AntPlusFitnessEquipmentPcc.CommandStatus) -> Unit) {
        // The first callback only logs the request outcome. The second ignores the timestamp and
        // flags and forwards the command status only when it is non-null.
        bikeMethods.requestCommandStatus({ requestStatus: RequestStatus? ->
            Timber.tag("TrainerFitnessMachineEquipment")
                .d("onNewRequestFinished status: $requestStatus")
        }, { estTimestamp, eventFlags, commandStatus ->
            Timber.tag("TrainerFitnessMachineEquipment")
                .d("onNewRequestFinished status: $commandStatus")
            commandStatus?.let { onStatus.invoke(it) }
        })
    }

}
