/*
 * Wraps the ANT+ fitness-equipment trainer methods, turning trainer data into receivers and
 * sending control requests to the trainer. Power, raw data, resistance, torque and command-status
 * receivers are built when the object is constructed; speed and distance receivers are built only
 * when subscribed. Nothing is subscribed until subscribeReceiver runs. Every receiver reports
 * through onNewReceiverDone, but only the power and speed receivers also forward value updates to
 * onReceiverValueUpdated. Resistance, target power, track grade and command-status requests go
 * through the same trainerMethods and hand the resulting RequestStatus to the caller's callback.
 */
package com.galnenix.sensors.ant.equipments

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.defines.RequestStatus
import com.galnenix.sensors.Settings
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.BasicResistanceReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.CalculatedTrainerDistanceReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.CalculatedTrainerPowerReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.CalculatedTrainerSpeedReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.CommandStatusReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.RawTrainerDataReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.RawTrainerTorqueDataReceiver
import java.math.BigDecimal
import timber.log.Timber

class TrainerFitnessMachineEquipment(
    private var trainerMethods: AntPlusFitnessEquipmentPcc.TrainerMethods,
    val onNewReceiverDone: (BaseReceiver) -> Unit = {},
    val onReceiverValueUpdated: (BaseReceiver) -> Unit = {},
) {

    // Both stay null until subscribeSpeedReceiver or subscribeDistanceReceiver assigns them,
    // because they need a wheel circumference.
    var calculatedTrainerDistanceReceiver: CalculatedTrainerDistanceReceiver? = null
    var calculatedTrainerSpeedReceiver: CalculatedTrainerSpeedReceiver? = null

    // Built during construction, so trainerMethods must already be usable when this class is
    // created; each receiver's callback is routed to onNewReceiverDone.
    var calculatedTrainerPowerReceiver: CalculatedTrainerPowerReceiver? =
        CalculatedTrainerPowerReceiver(trainerMethods) {
            onNewReceiverDone(it)
        }
    var rawTrainerDataReceiver: RawTrainerDataReceiver? = RawTrainerDataReceiver(
        trainerMethods
    ) {
        onNewReceiverDone(it)
    }

    var basicResistanceReceiver: BasicResistanceReceiver? = BasicResistanceReceiver(
        trainerMethods
    ) {
        onNewReceiverDone(it)
    }

    var rawTrainerTorqueDataReceiver: RawTrainerTorqueDataReceiver? = RawTrainerTorqueDataReceiver(
        trainerMethods
    ) {
        onNewReceiverDone(it)
    }

    var commandStatusReceiver: CommandStatusReceiver? = CommandStatusReceiver(
        trainerMethods
    ) {
        onNewReceiverDone(it)
    }

    fun subscribeReceiver() {
        calculatedTrainerPowerReceiver?.subscribeReceiver()
        rawTrainerDataReceiver?.subscribeReceiver()
        basicResistanceReceiver?.subscribeReceiver()
        rawTrainerTorqueDataReceiver?.subscribeReceiver()
        commandStatusReceiver?.subscribeReceiver()
        // Update forwarding is attached only to the power receiver here; the speed receiver gets
        // its own in subscribeSpeedReceiver.
        calculatedTrainerPowerReceiver?.onValueReceiverUpdated = {
            onReceiverValueUpdated(it)
        }
        // These calls use the default circumference, so it is read from Settings at the moment
        // subscribeReceiver runs.
        subscribeSpeedReceiver()
        subscribeDistanceReceiver()
    }

    // Every call builds a new receiver and assigns it over the field, so calling again with
    // another circumference switches speed calculation to the new value.
    fun subscribeSpeedReceiver(wheelCircumference: Double = Settings.wheelCircumferenceInMeters) {
        calculatedTrainerSpeedReceiver = CalculatedTrainerSpeedReceiver(
            trainerMethods,
            wheelCircumference = wheelCircumference
        ) {
            onNewReceiverDone(it)
        }.apply {
            onValueReceiverUpdated = {
                onReceiverValueUpdated(it)
            }
        }
        calculatedTrainerSpeedReceiver?.subscribeReceiver()
    }

    fun subscribeDistanceReceiver(wheelCircumference: Double = Settings.wheelCircumferenceInMeters) {
        calculatedTrainerDistanceReceiver = CalculatedTrainerDistanceReceiver(
            trainerMethods,
            wheelCircumference = wheelCircumference
        ) {
            onNewReceiverDone(it)
        }
        calculatedTrainerDistanceReceiver?.subscribeReceiver()
    }

    fun updateResistance(resistance: Double, onResistanceCompleted: (RequestStatus) -> Unit): Boolean {
        // Going through toString keeps the decimal as printed, so 0.1 becomes exactly 0.1 instead
        // of the long binary expansion of the double. The Boolean comes from the plugin call,
        // while the request outcome arrives separately through the callback.
        return trainerMethods.requestSetBasicResistance(
            BigDecimal(resistance.toString())
        ) { status ->
            Timber.tag(TAG).d("requestSetBasicResistance status: $status")
            onResistanceCompleted(status)
        }
    }

    fun updateTargetPower(power: Int, onPowerCompleted: (RequestStatus) -> Unit): Boolean {
        // valueOf on the long is exact for integers, so a power of 250 becomes exactly 250.
        return trainerMethods.requestSetTargetPower(BigDecimal.valueOf(power.toLong())) {
            Timber.tag(TAG).d("requestSetTargetPower status: $it")
            onPowerCompleted(it)
        }
    }

    fun updateTrackResistance(grade: Double, onTrackCompleted: (RequestStatus) -> Unit): Boolean {
        // The grade is converted through toString for the same reason as resistance.
        return trainerMethods.requestSetTrackResistance(BigDecimal(grade.toString()), null) {
            Timber.tag(TAG).d("requestSetTrackResistance status: $it")
            onTrackCompleted(it)
        }
    }

    // On success, the first callback stays silent and only the second one reports, so onStatus
    // gets either null on failure or the received status.
    fun requestCommandStatus(onStatus: (AntPlusFitnessEquipmentPcc.CommandStatus?) -> Unit) {
        trainerMethods.requestCommandStatus(
            {
                Timber.tag(TAG).d("onNewRequestFinished status: $it")
                // A failed request never delivers a command status, so report null
                if (it != RequestStatus.SUCCESS) {
                    onStatus(null)
                }
            }
        ) { _, _, status ->
            Timber.tag(TAG).d("onNewRequestFinished status: $status")
            onStatus(
                status
            )
        }
    }

    companion object {
        private const val TAG = "TrainerFitnessMachineEquipment"
    }
}
