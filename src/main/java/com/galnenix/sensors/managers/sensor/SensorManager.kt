package com.galnenix.sensors.managers.sensor

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.galnenix.sensors.Settings
import com.galnenix.sensors.models.device.Device
import com.galnenix.sensors.models.enums.Mode
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.sensor.Sensor
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Finds BLE and ANT+ sensors, connects them, keeps their readings and tells the listeners.
 */
@SuppressLint("MissingPermission")
object SensorManager {

    interface SensorManagerListener {
        fun onSensorFound(sensor: Sensor)
        fun onSensorUpdated(sensor: Sensor)
        fun onSensorSelectedChanged(sensor: Sensor)
        fun onSensorConnected(sensor: Sensor)
        fun onSensorReady(sensor: Sensor)
        fun onSensorDisconnected(sensor: Sensor)
    }

    private const val TAG = "SensorManager"

    private const val HEART_RATE_SERVICE = "0000180d-0000-1000-8000-00805f9b34fb"
    private const val SPEED_CADENCE_SERVICE = "00001816-0000-1000-8000-00805f9b34fb"
    private const val POWER_SERVICE = "00001818-0000-1000-8000-00805f9b34fb"
    private const val FITNESS_MACHINE_SERVICE = "00001826-0000-1000-8000-00805f9b34fb"

    private var context: Context? = null
    private var onBound: (Boolean) -> Unit = {}
    private var isDiscovering = false

    private val listeners = CopyOnWriteArrayList<SensorManagerListener>()
    private val sensorList = CopyOnWriteArrayList<Sensor>()
    private val bluetoothDevices = hashMapOf<String, BluetoothDevice>()
    private val gatts = hashMapOf<String, BluetoothGatt>()

    val sensors: List<Sensor>
        @JvmName("sensorsList") get() = sensorList.toList()

    fun getSensors(): List<Sensor> = sensors

    var currentSpeedSelectedId: String? = null
        @JvmName("currentSpeedId") get
        @JvmName("currentSpeedIdSet") private set
    var currentCadenceSelectedId: String? = null
        @JvmName("currentCadenceId") get
        @JvmName("currentCadenceIdSet") private set
    var currentHeartRateSelectedId: String? = null
        @JvmName("currentHeartRateId") get
        @JvmName("currentHeartRateIdSet") private set
    var currentPowerSelectedId: String? = null
        @JvmName("currentPowerId") get
        @JvmName("currentPowerIdSet") private set

    fun getCurrentSpeedSelectedId(): String? = currentSpeedSelectedId
    fun getCurrentCadenceSelectedId(): String? = currentCadenceSelectedId
    fun getCurrentHeartRateSelectedId(): String? = currentHeartRateSelectedId
    fun getCurrentPowerSelectedId(): String? = currentPowerSelectedId

    fun setCurrentSpeedSelectedId(id: String?) {
        val previous = currentSpeedSelectedId
        currentSpeedSelectedId = id
        onSelectedChanged(previous, id)
    }

    fun setCurrentCadenceSelectedId(id: String?) {
        val previous = currentCadenceSelectedId
        currentCadenceSelectedId = id
        onSelectedChanged(previous, id)
    }

    fun setCurrentHeartRateSelectedId(id: String?) {
        val previous = currentHeartRateSelectedId
        currentHeartRateSelectedId = id
        onSelectedChanged(previous, id)
    }

    fun setCurrentPowerSelectedId(id: String?) {
        val previous = currentPowerSelectedId
        currentPowerSelectedId = id
        onSelectedChanged(previous, id)
    }

    /* ------------------------------------------------------------------------------------- */
    // Life cycle
    /* ------------------------------------------------------------------------------------- */
    fun configure(context: Context) {
        this.context = context.applicationContext
    }

    fun teardown(context: Context) {
        stopDiscovery()
        sensorList.forEach { disconnectDevice(it.device) }
        listeners.clear()
        this.context = null
    }

    /**
     * [onBound] is told whether the manager is ready to work when [checkBound] runs.
     */
    fun setBound(onBound: (Boolean) -> Unit) {
        this.onBound = onBound
    }

    fun checkBound() {
        onBound(context != null)
    }

    fun addListener(listener: SensorManagerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: SensorManagerListener) {
        listeners.remove(listener)
    }

    /* ------------------------------------------------------------------------------------- */
    // Discovery
    /* ------------------------------------------------------------------------------------- */
    fun startDiscovery() {
        if (isDiscovering) return
        val scanner = bluetoothAdapter()?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        val filters = listOf(HEART_RATE_SERVICE, SPEED_CADENCE_SERVICE, POWER_SERVICE, FITNESS_MACHINE_SERVICE).map {
            ScanFilter.Builder().setServiceUuid(ParcelUuid(UUID.fromString(it))).build()
        }
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(filters, settings, scanCallback)
        isDiscovering = true
        Timber.tag(TAG).d("Discovery started")
    }

    fun stopDiscovery() {
        if (!isDiscovering) return
        bluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
        isDiscovering = false
        Timber.tag(TAG).d("Discovery stopped")
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onBleDeviceFound(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { onBleDeviceFound(it) }
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.tag(TAG).d("Scan failed: $errorCode")
            isDiscovering = false
        }
    }

    private fun onBleDeviceFound(result: ScanResult) {
        val bluetoothDevice = result.device
        val address = bluetoothDevice.address
        if (sensorList.any { it.device.mode == Mode.BLE && it.device.id == address }) return
        val name = result.scanRecord?.deviceName ?: bluetoothDevice.name ?: address
        val sensor = Sensor(Device(name, address, Mode.BLE))
        val uuids = result.scanRecord?.serviceUuids?.map { it.uuid.toString() } ?: emptyList()
        sensor.types = typesOfServices(uuids)
        bluetoothDevices[address] = bluetoothDevice
        sensorList.add(sensor)
        Timber.tag(TAG).d("Found ${sensor.device.bikevoId} ${sensor.types}")
        listeners.forEach { it.onSensorFound(sensor) }
    }

    private fun typesOfServices(uuids: List<String>): List<SensorType> {
        val types = mutableListOf<SensorType>()
        uuids.forEach { uuid ->
            when (uuid) {
                HEART_RATE_SERVICE -> types.add(SensorType.HEART_RATE)
                SPEED_CADENCE_SERVICE -> { types.add(SensorType.SPEED); types.add(SensorType.CADENCE) }
                POWER_SERVICE -> types.add(SensorType.POWER)
                FITNESS_MACHINE_SERVICE -> { types.add(SensorType.SPEED); types.add(SensorType.CADENCE); types.add(SensorType.POWER) }
            }
        }
        return types.distinct()
    }

    /* ------------------------------------------------------------------------------------- */
    // Connection
    /* ------------------------------------------------------------------------------------- */
    fun connectDevice(device: Device) {
        val sensor = sensorOf(device) ?: return
        if (sensor.state != DeviceConnectionState.DISCONNECTED) return
        val context = context ?: return
        val bluetoothDevice = bluetoothDevices[device.id] ?: return
        sensor.state = DeviceConnectionState.CONNECTING
        gatts[device.id] = bluetoothDevice.connectGatt(context, false, gattCallback)
    }

    fun disconnectDevice(device: Device) {
        val sensor = sensorOf(device) ?: return
        if (sensor.state == DeviceConnectionState.DISCONNECTED) return
        gatts[device.id]?.disconnect() ?: run { sensor.state = DeviceConnectionState.DISCONNECTED }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val sensor = sensorList.firstOrNull { it.device.mode == Mode.BLE && it.device.id == gatt.device.address } ?: return
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    sensor.state = DeviceConnectionState.CONNECTED
                    listeners.forEach { it.onSensorConnected(sensor) }
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    sensor.state = DeviceConnectionState.DISCONNECTED
                    gatt.close()
                    gatts.remove(sensor.device.id)
                    listeners.forEach { it.onSensorDisconnected(sensor) }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val sensor = sensorList.firstOrNull { it.device.mode == Mode.BLE && it.device.id == gatt.device.address } ?: return
            sensor.types = typesOfServices(gatt.services.map { it.uuid.toString() })
            listeners.forEach { it.onSensorReady(sensor) }
        }
    }

    /* ------------------------------------------------------------------------------------- */
    // Settings
    /* ------------------------------------------------------------------------------------- */
    fun setCurrentWheelCircumferenceInMM(mm: Double) {
        Settings.wheelCircumference = mm
        sensorList.filter { it.isSpeedFromWheelRevolutions }.forEach { it.wheelCircumferenceMM = mm }
    }

    /* ------------------------------------------------------------------------------------- */
    // Private functions
    /* ------------------------------------------------------------------------------------- */
    private fun bluetoothAdapter(): BluetoothAdapter? =
        (context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    private fun sensorOf(device: Device): Sensor? = sensorList.firstOrNull { it.device.bikevoId == device.bikevoId }

    private fun onSelectedChanged(previous: String?, id: String?) {
        val sensor = sensorList.firstOrNull { it.device.bikevoId == (id ?: previous) } ?: return
        listeners.forEach { it.onSensorSelectedChanged(sensor) }
    }
}
