/*
 * Manages the GATT link to one BLE sensor. Every GATT callback is posted to the main looper, so
 * the shared state (the operation queue, isReady, the device's services and the sensor's fields)
 * is only touched on that thread. After connection and service discovery, known services are built
 * and their characteristics bound. A queue then runs every read and then every subscription one at
 * a time, each waiting for its callback. When the queue drains, the sensor's types, wheel flag and
 * ERG targets are set and the listener hears onReady. Notifications refresh the values through the
 * device's update callback, and ERG requests go through BleCmdQueue to an FTMS or Tacx service.
 */
package com.galnenix.sensors.managers.sensor

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceService
import com.galnenix.sensors.ble.services.deviceinformation.DeviceInformationService
import com.galnenix.sensors.ble.services.heartrate.HeartRateService
import com.galnenix.sensors.ble.services.indoorbike.cycleops.CycleOpsService
import com.galnenix.sensors.ble.services.indoorbike.elite.EliteTrainerService
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer.TargetSettingFeatureType
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooAdvancedFitnessMachineService
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooService
import com.galnenix.sensors.extensions.bledevice.getCadenceValue
import com.galnenix.sensors.extensions.bledevice.getHeartRateValue
import com.galnenix.sensors.extensions.bledevice.getListSensorType
import com.galnenix.sensors.extensions.bledevice.getPowerValue
import com.galnenix.sensors.extensions.bledevice.getSpeedValue
import com.galnenix.sensors.helpers.BleCmdQueue
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.ErgType
import com.galnenix.sensors.models.sensor.Sensor
import com.galnenix.sensors.models.sensor.SensorSupportErg
import java.util.LinkedList
import timber.log.Timber

/**
 * The GATT connection to one BLE sensor: builds the library's services from what the device
 * offers, reads their features, subscribes their notifications and keeps the sensor's values.
 */
@SuppressLint("MissingPermission")
internal class BleSensorConnection(
    private val sensor: Sensor,
    private val bleDevice: BleDevice,
    private val listener: SensorConnectionListener
) {

    /**
     * GATT callbacks arrive off the main thread and are handed over here before they touch any
     * state.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** GATT operations run one at a time: each waits for the answer of the one before */
    private val operations = LinkedList<() -> Boolean>()
    /**
     * Makes onReady fire once per connection. It is reset on connect, and onDisconnected resets it
     * too.
     */
    private var isReady = false

    init {
        // Any characteristic change on the device refreshes every sensor value.
        bleDevice.onCharacteristicValueUpdated = { updateValues() }
    }

    fun connect(context: Context) {
        sensor.state = DeviceConnectionState.CONNECTING
        isReady = false
        // autoConnect false makes a direct connection attempt. The returned client is stored so
        // that disconnect can reach it.
        bleDevice.bluetoothGatt = bleDevice.device.connectGatt(context, false, gattCallback)
    }

    fun disconnect() {
        // With no GATT client there is no callback to wait for, so the disconnection is reported
        // at once. Otherwise it is reported from STATE_DISCONNECTED.
        val gatt = bleDevice.bluetoothGatt
        if (gatt == null) {
            onDisconnected()
        } else {
            gatt.disconnect()
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // The status argument is not checked. Only the new state decides what happens.
            handler.post {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        sensor.state = DeviceConnectionState.CONNECTED
                        listener.onConnected(sensor)
                        // Services are set up in onServicesDiscovered. Ready is reported only
                        // after the operation queue drains.
                        gatt.discoverServices()
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        // The client is closed so that the next connect builds a fresh one.
                        gatt.close()
                        onDisconnected()
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post { setupServices(gatt) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            handler.post {
                // A failed read is skipped, but the queue still moves on to the next operation.
                if (status == BluetoothGatt.GATT_SUCCESS) characteristicOf(characteristic)?.onCharacteristicRead(characteristic)
                nextOperation()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // The value is copied on the callback thread because the characteristic object is
            // shared, and a later notification could overwrite its value before the posted block
            // runs.
            val value = characteristic.value?.clone()
            handler.post {
                characteristic.value = value
                characteristicOf(characteristic)?.onCharacteristicChanged(characteristic)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // A descriptor write completes a subscription. Its status is ignored and the queue
            // moves on.
            handler.post { nextOperation() }
        }
    }

    private fun setupServices(gatt: BluetoothGatt) {
        // Clearing first keeps one service object per GATT service if discovery runs again.
        bleDevice.services.clear()
        // Unknown service UUIDs are skipped. Known ones get the GATT client and have their
        // matching characteristics bound.
        gatt.services.forEach { gattService ->
            val service = serviceOf(gattService) ?: return@forEach
            service.bluetoothGatt = gatt
            gattService.characteristics.forEach { gattCharacteristic ->
                characteristicIn(service, gattCharacteristic)?.bgCharacteristic = gattCharacteristic
            }
            bleDevice.services.add(service)
        }
        // Only characteristics actually found on the device take part.
        val characteristics = bleDevice.services.flatMap { it.characteristicTypes.values }.filter { it.bgCharacteristic != null }
        operations.clear()
        // Every read is queued before any subscription, so readable values are in place before
        // notifications start and before onReady uses them.
        characteristics.filter { it.bgCharacteristic!!.properties and BluetoothGattCharacteristic.PROPERTY_READ != 0 }
            .forEach { characteristic -> operations.add { gatt.readCharacteristic(characteristic.bgCharacteristic) } }
        characteristics.forEach { characteristic -> operations.add { characteristic.subscribe(gatt) } }
        // Starts the chain. Each read or descriptor callback then calls nextOperation again.
        nextOperation()
    }

    private fun nextOperation() {
        // An operation that returns false was not started and will get no callback, so the loop
        // runs the next one at once. For example, with two reads and three subscriptions, five
        // steps run in order.
        while (operations.isNotEmpty()) {
            val operation = operations.poll() ?: break
            // A started operation goes on when its answer arrives
            if (operation()) return
        }
        // Ready is reported only while connected and not yet ready, so a queue that drains after a
        // disconnection reports nothing.
        if (!isReady && sensor.state == DeviceConnectionState.CONNECTED) onReady()
    }

    private fun onReady() {
        isReady = true
        // distinct removes duplicates when several services report the same type.
        sensor.types = bleDevice.getListSensorType().distinct()
        // True when any speed-capable CSC or power service exists. This flag drives
        // shouldSetWheelCircumference.
        sensor.isSpeedFromWheelRevolutions = bleDevice.services.any {
            (it is CyclingSpeedCadenceService && it.isSpeedSupported()) || (it is CyclingPowerService && it.isSpeedSupported)
        }
        sensor.supportedErgList = supportedErg()
        Timber.tag(TAG).d("Ready ${bleDevice.bikevoId} ${sensor.types} ${sensor.supportedErgList}")
        listener.onReady(sensor)
    }

    private fun onDisconnected() {
        isReady = false
        // Pending operations are dropped so that no queued GATT call runs after the disconnection.
        operations.clear()
        bleDevice.bluetoothGatt = null
        sensor.state = DeviceConnectionState.DISCONNECTED
        listener.onDisconnected(sensor)
    }

    private fun updateValues() {
        // Speed, cadence and power are overwritten on every update. Heart rate keeps its last
        // value when the device gives none.
        sensor.speed = bleDevice.getSpeedValue()
        sensor.cadence = bleDevice.getCadenceValue()
        sensor.power = bleDevice.getPowerValue()
        bleDevice.getHeartRateValue()?.let { sensor.heartRate = it }
        listener.onUpdated(sensor)
    }

    fun setWheelCircumference(mm: Double) {
        // Sets the circumference on every CSC and power measurement that exists. Services without
        // a measurement are skipped.
        bleDevice.services.forEach { service ->
            when (service) {
                is CyclingSpeedCadenceService -> service.measurement?.wheelCircumferenceMM = mm
                is CyclingPowerService -> service.measurement?.wheelCircumferenceMM = mm
            }
        }
    }

    /* ------------------------------------------------------------------------------------- */
    // ERG
    /* ------------------------------------------------------------------------------------- */
    fun updatePower(watts: Int, onCompleted: (Boolean) -> Unit) {
        // FTMS takes priority over Tacx when both exist, and a missing control point fails at
        // once. onCompleted(true) means the queued command ran, not that the machine accepted the
        // target.
        fitnessMachine()?.let { ftms ->
            val controlPoint = ftms.controlPointData ?: return onCompleted(false)
            // This is queued before the target, so the control request reaches the machine first.
            requestControl(ftms)
            command(BleCmdQueue.CommandType.UPDATE_POWER) { controlPoint.setTargetPower(watts); onCompleted(true) }
            return
        }
        // Tacx targets are sent as FE-C messages with no control request.
        tacx()?.let { tacx ->
            command(BleCmdQueue.CommandType.UPDATE_POWER) { tacx.fecWrite.sendTargetPower(watts); onCompleted(true) }
            return
        }
        // No controllable service was found, so the request fails at once.
        onCompleted(false)
    }

    fun updateResistance(level: Double, onCompleted: (Boolean) -> Unit) {
        // Same FTMS-then-Tacx dispatch as updatePower, applied to the resistance level.
        fitnessMachine()?.let { ftms ->
            val controlPoint = ftms.controlPointData ?: return onCompleted(false)
            requestControl(ftms)
            command(BleCmdQueue.CommandType.UPDATE_RESISTANCE) { controlPoint.setTargetResistanceLevel(level); onCompleted(true) }
            return
        }
        tacx()?.let { tacx ->
            command(BleCmdQueue.CommandType.UPDATE_RESISTANCE) { tacx.fecWrite.sendBasicResistance(level); onCompleted(true) }
            return
        }
        onCompleted(false)
    }

    fun updateInclination(grade: Double, onCompleted: (Boolean) -> Unit) {
        // Same FTMS-then-Tacx dispatch, applied to the inclination.
        fitnessMachine()?.let { ftms ->
            val controlPoint = ftms.controlPointData ?: return onCompleted(false)
            requestControl(ftms)
            command(BleCmdQueue.CommandType.UPDATE_INCLINATION) { controlPoint.setTargetInclination(grade); onCompleted(true) }
            return
        }
        tacx()?.let { tacx ->
            command(BleCmdQueue.CommandType.UPDATE_INCLINATION) { tacx.fecWrite.sendTrackResistance(grade, ROLLING_RESISTANCE); onCompleted(true) }
            return
        }
        onCompleted(false)
    }

    fun resetErg() {
        // Unlike the setters, both services get a reset when both exist, and nothing is reported
        // back.
        fitnessMachine()?.controlPointData?.let { controlPoint ->
            command(BleCmdQueue.CommandType.RESET) { controlPoint.reset() }
        }
        tacx()?.let { tacx ->
            command(BleCmdQueue.CommandType.RESET) { tacx.fecWrite.sendBasicResistance(0.0) }
        }
    }

    /** Asks for control of the machine, when it has not granted it before this turn of the queue */
    private fun requestControl(ftms: FitnessMachineService) {
        val controlPoint = ftms.controlPointData ?: return
        // hasControl is checked twice: once now, to avoid queueing, and again when the command
        // runs, since an earlier queued request may have gained control by then.
        if (!controlPoint.hasControl) command(BleCmdQueue.CommandType.REQUEST_CONTROL) {
            if (!controlPoint.hasControl) controlPoint.requestControl()
        }
    }

    private fun command(type: BleCmdQueue.CommandType, run: () -> Unit) {
        // The command runs later through the shared BleCmdQueue, tagged with this device and its
        // type.
        BleCmdQueue.addNewCommand(BleCmdQueue.Command(bleDevice, type) { run() })
    }

    /**
     * The first FTMS service, or null when the device has none.
     */
    private fun fitnessMachine(): FitnessMachineService? =
        bleDevice.services.firstOrNull { it is FitnessMachineService } as FitnessMachineService?

    private fun tacx(): TacxService? = bleDevice.services.firstOrNull { it is TacxService } as TacxService?

    private fun supportedErg(): List<SensorSupportErg> {
        val list = mutableListOf<SensorSupportErg>()
        fitnessMachine()?.let { ftms ->
            val targets = ftms.feature?.targetSettingsFeatures ?: return@let
            if (targets.isSupported(TargetSettingFeatureType.POWER_TARGET_SETTING_SUPPORTED)) {
                // Uses the device's range when it was read. Otherwise it falls back to the whole
                // signed 16-bit span, -32768 to 32767 in steps of 1.
                val range = ftms.supportedPowerRangeData?.response
                list.add(
                    if (range != null) SensorSupportErg(ErgType.POWER, range.minimum.toDouble(), range.maximum.toDouble(), range.minimumIncrement.toDouble())
                    else SensorSupportErg(ErgType.POWER, Short.MIN_VALUE.toDouble(), Short.MAX_VALUE.toDouble(), 1.0)
                )
            }
            if (targets.isSupported(TargetSettingFeatureType.RESISTANCE_TARGET_SETTING_SUPPORTED)) {
                // The fallback when no range was read is 0 to 25.5 in steps of 0.1.
                val range = ftms.supportedResistanceLevelRangeData?.response
                list.add(
                    if (range != null) SensorSupportErg(ErgType.RESISTANCE_LEVEL, range.minimum, range.maximum, range.minimumIncrement)
                    else SensorSupportErg(ErgType.RESISTANCE_LEVEL, 0.0, 25.5, 0.1)
                )
            }
            if (targets.isSupported(TargetSettingFeatureType.INCLINATION_TARGET_SETTING_SUPPORTED)) {
                // The signed 16-bit span in tenths, which gives -3276.8 to 3276.7 in steps of 0.1.
                list.add(SensorSupportErg(ErgType.INCLINATION, Short.MIN_VALUE / 10.0, Short.MAX_VALUE / 10.0, 0.1))
            }
        }
        // A Tacx service adds the FE-C targets, so a device that has both services gets two
        // entries per type.
        if (tacx() != null) list.addAll(AntSensorConnection.FITNESS_EQUIPMENT_ERG)
        return list
    }

    /* ------------------------------------------------------------------------------------- */
    // Services
    /* ------------------------------------------------------------------------------------- */
    private fun serviceOf(gattService: BluetoothGattService): Service? {
        // UUIDs are matched case-insensitively. Services not listed here get no object.
        val uuid = gattService.uuid.toString()
        return when {
            uuid.equals(HeartRateService.UUID, true) -> HeartRateService(bleDevice, gattService)
            uuid.equals(CyclingSpeedCadenceService.UUID, true) -> CyclingSpeedCadenceService(bleDevice, gattService)
            uuid.equals(CyclingPowerService.UUID, true) -> CyclingPowerService(bleDevice, gattService)
            uuid.equals(FitnessMachineService.UUID, true) -> FitnessMachineService(bleDevice, gattService)
            uuid.equals(TacxService.UUID, true) -> TacxService(bleDevice, gattService)
            uuid.equals(DeviceInformationService.UUID, true) -> DeviceInformationService(bleDevice, gattService)
            uuid.equals(WahooService.UUID, true) -> WahooService(bleDevice, gattService)
            uuid.equals(WahooAdvancedFitnessMachineService.UUID, true) -> WahooAdvancedFitnessMachineService(bleDevice, gattService)
            uuid.equals(EliteTrainerService.UUID, true) -> EliteTrainerService(bleDevice, gattService)
            uuid.equals(CycleOpsService.UUID, true) -> CycleOpsService(bleDevice, gattService)
            else -> null
        }
    }

    /**
     * Looks up the service's characteristic map, which is keyed by UUID string, with a
     * case-insensitive match.
     */
    private fun characteristicIn(service: Service, gattCharacteristic: BluetoothGattCharacteristic): Characteristic? =
        service.characteristicTypes.entries.firstOrNull { it.key.equals(gattCharacteristic.uuid.toString(), true) }?.value

    /**
     * Only characteristics bound in setupServices match, so callbacks for unbound ones are
     * dropped.
     */
    private fun characteristicOf(gattCharacteristic: BluetoothGattCharacteristic): Characteristic? =
        bleDevice.services.firstNotNullOfOrNull { service ->
            characteristicIn(service, gattCharacteristic)?.takeIf { it.bgCharacteristic?.uuid == gattCharacteristic.uuid }
        }

    companion object {
        private const val TAG = "BleSensorConnection"

        /** Rolling resistance coefficient sent with a grade: the FE-C default */
        private const val ROLLING_RESISTANCE = 0.004

        /**
         * Five of the ten service UUIDs that serviceOf recognises.
         */
        val SERVICE_UUIDS = listOf(
            HeartRateService.UUID,
            CyclingSpeedCadenceService.UUID,
            CyclingPowerService.UUID,
            FitnessMachineService.UUID,
            TacxService.UUID
        )
    }
}
