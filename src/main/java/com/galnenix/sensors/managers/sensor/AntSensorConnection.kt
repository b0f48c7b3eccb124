/*
 * Manages the ANT+ link to one sensor through the plugin. connect asks for access for the sensor's
 * device type, and the access callback marks the sensor connected, sets its types and ERG targets,
 * subscribes the matching receivers and then reports ready. Each receiver writes its value into
 * the shared Sensor and notifies the listener through update. Fitness equipment works differently:
 * access only stores its pcc, and the trainer or bike helper is built later, when the plugin
 * reports the equipment type. ERG requests go to that helper. disconnect releases the handle and
 * clears every pcc and helper.
 */
package com.galnenix.sensors.managers.sensor

import android.content.Context
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult
import com.dsi.ant.plugins.antplus.pcc.defines.RequestStatus
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle
import com.galnenix.sensors.Settings
import com.galnenix.sensors.ant.equipments.BikeFitnessMachineEquipment
import com.galnenix.sensors.ant.equipments.TrainerFitnessMachineEquipment
import com.galnenix.sensors.ant.receiver.BaseReceiver
import com.galnenix.sensors.ant.receiver.cadence.CalculatedCadenceReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.CalculatedTrainerPowerReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.CalculatedTrainerSpeedReceiver
import com.galnenix.sensors.ant.receiver.fitnessmachine.trainer.RawTrainerDataReceiver
import com.galnenix.sensors.ant.receiver.heartrate.HeartRateDataReceiver
import com.galnenix.sensors.ant.receiver.power.CalculatedCrankCadenceReceiver
import com.galnenix.sensors.ant.receiver.power.CalculatedPowerReceiver
import com.galnenix.sensors.ant.receiver.speed.CalculatedSpeedReceiver
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.ErgType
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.sensor.Sensor
import com.galnenix.sensors.models.sensor.SensorSupportErg
import timber.log.Timber

/**
 * The ANT+ connection to one sensor: asks the plugin for access to the device, subscribes the
 * library's receivers and keeps the sensor's values.
 */
internal class AntSensorConnection(
    private val sensor: Sensor,
    private val deviceType: DeviceType,
    private val listener: SensorConnectionListener
) {

    /**
     * Handle of the pending or granted access request, and closing it releases the device. It is
     * null when no request is open or when access was refused.
     */
    private var releaseHandle: PccReleaseHandle<*>? = null
    /**
     * Kept so that the speed receiver can be subscribed again with a new wheel circumference.
     */
    private var speedPcc: AntPlusBikeSpeedDistancePcc? = null
    /**
     * Set only after fitness equipment access succeeds. onEquipmentType does nothing while it is
     * null.
     */
    private var fitnessEquipmentPcc: AntPlusFitnessEquipmentPcc? = null
    /**
     * At most one trainer helper and one bike helper exist per connection, and onDisconnected
     * clears both.
     */
    private var trainer: TrainerFitnessMachineEquipment? = null
    private var bike: BikeFitnessMachineEquipment? = null

    /**
     * The sensor's device id converted with toInt, passed as the ANT+ device number of every
     * access request.
     */
    private val antDeviceNumber: Int
        get() = sensor.device.id.toInt()

    /**
     * Only DEAD is acted on. Every other state is only logged.
     */
    private val stateReceiver = AntPluginPcc.IDeviceStateChangeReceiver { state ->
        Timber.tag(TAG).d("${sensor.device.bikevoId} state $state")
        if (state == DeviceState.DEAD) onDisconnected()
    }

    fun connect(context: Context) {
        sensor.state = DeviceConnectionState.CONNECTING
        // Device types outside the five handled here get no handle, so the sensor stays
        // CONNECTING.
        releaseHandle = when (deviceType) {
            DeviceType.HEARTRATE -> AntPlusHeartRatePcc.requestAccess(context, antDeviceNumber, 0, accessReceiver { pcc: AntPlusHeartRatePcc ->
                HeartRateDataReceiver(pcc).apply {
                    listener = object : HeartRateDataReceiver.HeartRateDataReceiverListener {
                        override fun onUpdatedHeartRateData(hearRate: Int) = update { sensor.heartRate = hearRate }
                    }
                }.subscribeReceiver()
            }, stateReceiver)
            // Speed starts with the stored wheel circumference. setWheelCircumference can
            // subscribe again later with a new one.
            DeviceType.BIKE_SPD -> AntPlusBikeSpeedDistancePcc.requestAccess(context, antDeviceNumber, 0, accessReceiver { pcc: AntPlusBikeSpeedDistancePcc ->
                speedPcc = pcc
                subscribeSpeed(Settings.wheelCircumferenceInMeters)
            }, stateReceiver)
            DeviceType.BIKE_CADENCE -> AntPlusBikeCadencePcc.requestAccess(context, antDeviceNumber, 0, accessReceiver { pcc: AntPlusBikeCadencePcc ->
                CalculatedCadenceReceiver(pcc).apply {
                    onUpdatedCalculatedCadence = { cadence -> update { sensor.cadence = cadence } }
                }.subscribeReceiver()
            }, stateReceiver)
            // A power meter feeds both power and crank cadence, which matches the two types that
            // typesOf gives it.
            DeviceType.BIKE_POWER -> AntPlusBikePowerPcc.requestAccess(context, antDeviceNumber, 0, accessReceiver { pcc: AntPlusBikePowerPcc ->
                CalculatedPowerReceiver(pcc).apply {
                    onUpdatedCalculatedPower = { power -> update { sensor.power = power } }
                }.subscribeReceiver()
                CalculatedCrankCadenceReceiver(pcc).apply {
                    onUpdatedCalculatedCadence = { cadence -> update { sensor.cadence = cadence } }
                }.subscribeReceiver()
            }, stateReceiver)
            // Open access carries an extra receiver that reports the equipment type. The data
            // receivers are hooked there, not in the access callback.
            DeviceType.FITNESS_EQUIPMENT -> AntPlusFitnessEquipmentPcc.requestNewOpenAccess(context, antDeviceNumber, 0,
                accessReceiver { pcc: AntPlusFitnessEquipmentPcc -> fitnessEquipmentPcc = pcc }, stateReceiver
            ) { _, _, equipmentType, _ -> onEquipmentType(equipmentType) }
            else -> null
        }
    }

    /**
     * The handle is cleared before onDisconnected runs. Because onDisconnected returns early when
     * the sensor is already DISCONNECTED, the listener hears about the disconnection only once.
     */
    fun disconnect() {
        releaseHandle?.close()
        releaseHandle = null
        onDisconnected()
    }

    /**
     * Access granted: the sensor is connected, [subscribe] hooks its receivers and the sensor is
     * ready. Any other answer leaves it disconnected.
     */
    private fun <T : AntPluginPcc> accessReceiver(subscribe: (T) -> Unit) =
        AntPluginPcc.IPluginAccessResultReceiver<T> { pcc, result, _ ->
            Timber.tag(TAG).d("${sensor.device.bikevoId} access $result")
            // State and capabilities are set before onConnected, so the listener sees them.
            // Receivers are subscribed before onReady, so values can flow once the sensor is
            // reported ready.
            if (result == RequestAccessResult.SUCCESS && pcc != null) {
                sensor.state = DeviceConnectionState.CONNECTED
                sensor.types = typesOf(deviceType)
                // Both speed sensors and fitness equipment count as computing speed from wheel
                // revolutions, so shouldSetWheelCircumference reports true for them until a
                // circumference is set.
                sensor.isSpeedFromWheelRevolutions = deviceType == DeviceType.BIKE_SPD || deviceType == DeviceType.FITNESS_EQUIPMENT
                sensor.supportedErgList = if (deviceType == DeviceType.FITNESS_EQUIPMENT) FITNESS_EQUIPMENT_ERG else emptyList()
                listener.onConnected(sensor)
                subscribe(pcc)
                listener.onReady(sensor)
            } else {
                // A refused request holds no device, so the handle is dropped without being
                // closed.
                releaseHandle = null
                onDisconnected()
            }
        }

    private fun onEquipmentType(equipmentType: AntPlusFitnessEquipmentPcc.EquipmentType) {
        // Equipment types reported before access stored the pcc are ignored.
        val pcc = fitnessEquipmentPcc ?: return
        when (equipmentType) {
            // The type may arrive more than once. The null check keeps a single helper and a
            // single set of subscriptions.
            AntPlusFitnessEquipmentPcc.EquipmentType.TRAINER -> if (trainer == null) {
                trainer = TrainerFitnessMachineEquipment(pcc.trainerMethods, onReceiverValueUpdated = ::onTrainerValue).apply {
                    subscribeReceiver()
                    // Only cadence is taken from the raw trainer data. Power and speed arrive
                    // through onTrainerValue.
                    rawTrainerDataReceiver?.listener = object : RawTrainerDataReceiver.RawTrainerDataReceiverListener {
                        override fun onUpdatedRawTrainerDataReceiver(instantaneousCadence: Int, instantaneousPower: Int) =
                            update { sensor.cadence = instantaneousCadence }
                    }
                }
            }
            AntPlusFitnessEquipmentPcc.EquipmentType.BIKE -> if (bike == null) {
                bike = BikeFitnessMachineEquipment(pcc.bikeMethods).apply {
                    subscribeReceiver()
                    bikeDataReceiver?.onUpdatedNewBikeDataReceiver = { cadence, power ->
                        update { sensor.cadence = cadence; sensor.power = power }
                    }
                }
            }
            else -> Timber.tag(TAG).d("Equipment $equipmentType not used")
        }
    }

    /**
     * Receivers other than trainer power and trainer speed are ignored. The factor 3.6 turns
     * metres per second into km/h, so 10 becomes 36.
     */
    private fun onTrainerValue(receiver: BaseReceiver) {
        when (receiver) {
            is CalculatedTrainerPowerReceiver -> update { sensor.power = receiver.calculatedPower.toInt() }
            is CalculatedTrainerSpeedReceiver -> update { sensor.speed = receiver.calculatedSpeed.toDouble() * 3.6 }
        }
    }

    private fun subscribeSpeed(wheelCircumferenceInMeters: Double) {
        // Does nothing until a speed sensor has been granted access.
        val pcc = speedPcc ?: return
        CalculatedSpeedReceiver(pcc, wheelCircumferenceInMeters).apply {
            onUpdatedCalculatedSpeedInKmH = { speed -> update { sensor.speed = speed } }
        }.subscribeReceiver()
    }

    /**
     * Millimetres are converted to metres, so 2105 mm becomes 2.105 m. The value goes both to a
     * speed sensor and to a trainer, and a call on whichever is absent is skipped.
     */
    fun setWheelCircumference(mm: Double) {
        subscribeSpeed(mm / 1000.0)
        trainer?.subscribeSpeedReceiver(mm / 1000.0)
    }

    /**
     * Every value change goes through here, so the listener's onUpdated always follows the change
     * to the sensor.
     */
    private fun update(change: () -> Unit) {
        change()
        listener.onUpdated(sensor)
    }

    private fun onDisconnected() {
        trainer = null
        bike = null
        speedPcc = null
        fitnessEquipmentPcc = null
        // The helpers and pccs are always cleared, but the listener is notified only on the first
        // transition to DISCONNECTED.
        if (sensor.state == DeviceConnectionState.DISCONNECTED) return
        sensor.state = DeviceConnectionState.DISCONNECTED
        listener.onDisconnected(sensor)
    }

    /* ------------------------------------------------------------------------------------- */
    // ERG
    /* ------------------------------------------------------------------------------------- */
    fun updatePower(watts: Int, onCompleted: (Boolean) -> Unit) {
        // The bike is asked only when the trainer call yields null, as it does when there is no
        // trainer. Any result other than true, including having no helper at all, reports failure
        // at once. Otherwise onCompleted waits for the request status and is true only for
        // SUCCESS.
        val sent = trainer?.updateTargetPower(watts) { onCompleted(it == RequestStatus.SUCCESS) }
            ?: bike?.updateTargetPower(watts) { onCompleted(it == RequestStatus.SUCCESS) }
        if (sent != true) onCompleted(false)
    }

    fun updateResistance(resistance: Double, onCompleted: (Boolean) -> Unit) {
        // Same dispatch as updatePower: the trainer first, then the bike, and failure when neither
        // sends.
        val sent = trainer?.updateResistance(resistance) { onCompleted(it == RequestStatus.SUCCESS) }
            ?: bike?.updateResistance(resistance) { onCompleted(it == RequestStatus.SUCCESS) }
        if (sent != true) onCompleted(false)
    }

    fun updateInclination(grade: Double, onCompleted: (Boolean) -> Unit) {
        // The grade is sent as track resistance, using the same trainer-then-bike order.
        val sent = trainer?.updateTrackResistance(grade) { onCompleted(it == RequestStatus.SUCCESS) }
            ?: bike?.updateTrackResistance(grade) { onCompleted(it == RequestStatus.SUCCESS) }
        if (sent != true) onCompleted(false)
    }

    fun resetErg() {
        // Resistance 0 serves as the reset, and its result is ignored.
        updateResistance(0.0) { }
    }

    companion object {
        private const val TAG = "AntSensorConnection"

        /**
         * The device types that connect can request access for.
         */
        val DEVICE_TYPES = listOf(
            DeviceType.HEARTRATE, DeviceType.BIKE_SPD, DeviceType.BIKE_CADENCE, DeviceType.BIKE_POWER, DeviceType.FITNESS_EQUIPMENT
        )

        /** What ANT+ fitness equipment (FE-C) accepts: target power, basic resistance and grade */
        val FITNESS_EQUIPMENT_ERG = listOf(
            SensorSupportErg(ErgType.POWER, 0.0, 4000.0, 0.25),
            SensorSupportErg(ErgType.RESISTANCE_LEVEL, 0.0, 100.0, 0.5),
            SensorSupportErg(ErgType.INCLINATION, -200.0, 200.0, 0.01)
        )

        /**
         * Sensor types for each device type. Any other device type maps to UNKNOWN, which is never
         * a selected sensor.
         */
        fun typesOf(deviceType: DeviceType): List<SensorType> = when (deviceType) {
            DeviceType.HEARTRATE -> listOf(SensorType.HEART_RATE)
            DeviceType.BIKE_SPD -> listOf(SensorType.SPEED)
            DeviceType.BIKE_CADENCE -> listOf(SensorType.CADENCE)
            DeviceType.BIKE_POWER -> listOf(SensorType.POWER, SensorType.CADENCE)
            DeviceType.FITNESS_EQUIPMENT -> listOf(SensorType.SPEED, SensorType.CADENCE, SensorType.POWER)
            else -> listOf(SensorType.UNKNOWN)
        }
    }
}
