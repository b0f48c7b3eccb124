/*
 * A single process-wide object finds BLE sensors through a filtered low-latency scan and ANT+
 * sensors through a multi-device search. It wraps each new device in a Sensor, pairs it with a
 * BleSensorConnection or AntSensorConnection keyed by the device's bikevoId, and reports it to the
 * listeners. configure must run first: discovery and connecting do nothing while no context is
 * held, and teardown drops it again. Connection events come back through one shared
 * SensorConnectionListener and go out to every listener. Trainer commands go to one connected
 * sensor with ERG support, and a chosen wheel circumference reaches sensors that measure speed
 * from wheel revolutions, including ones that become ready later.
 */
package com.galnenix.sensors.managers.sensor

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch
import com.galnenix.sensors.Settings
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.supportedErg
import com.galnenix.sensors.models.device.Device
import com.galnenix.sensors.models.enums.Mode
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.sensor.Sensor
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Events of the connection to one sensor.
 */
internal interface SensorConnectionListener {
    fun onConnected(sensor: Sensor)
    /**
     * The manager reads isSpeedFromWheelRevolutions at this call to decide whether to push the
     * chosen wheel circumference before the listeners hear about it.
     */
    fun onReady(sensor: Sensor)
    fun onUpdated(sensor: Sensor)
    fun onDisconnected(sensor: Sensor)
}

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

    /**
     * Application context from configure; null before configure and after teardown, which makes
     * startDiscovery and connectDevice return early and bluetoothAdapter give null.
     */
    private var context: Context? = null
    private var onBound: (Boolean) -> Unit = {}
    /**
     * True from a started BLE scan until stopDiscovery or a scan failure; it keeps startDiscovery
     * from starting a second scan with the same callback.
     */
    private var isBleDiscovering = false
    /**
     * Non-null while an ANT+ search is open; the search-stopped callback also clears it, so the
     * next startDiscovery opens a new search.
     */
    private var antSearch: MultiDeviceSearch? = null
    /** True once the user chose a wheel: sensors connected later use it too */
    private var isWheelCircumferenceChosen = false

    /**
     * Copy-on-write iteration walks a snapshot, so a listener that removes itself inside a
     * callback does not disturb the loop that is calling it.
     */
    private val listeners = CopyOnWriteArrayList<SensorManagerListener>()
    /**
     * Every sensor found since the last teardown, at most one per BLE address or ANT device
     * number; disconnecting does not remove a sensor.
     */
    private val sensorList = CopyOnWriteArrayList<Sensor>()
    /**
     * Entries are added only next to addSensor, so each found sensor has a connection in the map
     * matching its mode.
     */
    private val bleConnections = hashMapOf<String, BleSensorConnection>()
    private val antConnections = hashMapOf<String, AntSensorConnection>()

    /**
     * JvmName gives the property getter its own JVM name so it does not clash with getSensors()
     * below; each read returns a new copy that later finds do not change.
     */
    val sensors: List<Sensor>
        @JvmName("sensorsList") get() = sensorList.toList()

    fun getSensors(): List<Sensor> = sensors

    /**
     * The getters and setters are renamed for the same reason, so that the explicit get/set
     * functions below can keep the usual names; callers outside change the ids only through those
     * setters, which notify listeners.
     */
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

    /**
     * Stores the new id, then tells the listeners about the newly selected sensor or, when the id
     * is cleared to null, about the previously selected one.
     */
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
        // Only the application context is kept, so the singleton does not hold on to an activity.
        this.context = context.applicationContext
    }

    /**
     * Stops the discovery, disconnects every sensor and forgets them with the selection.
     */
    fun teardown(context: Context) {
        stopDiscovery()
        // Disconnecting must come before the clears below, because disconnectDevice looks up the
        // sensor in sensorList and its connection in the maps.
        sensorList.forEach { disconnectDevice(it.device) }
        listeners.clear()
        sensorList.clear()
        bleConnections.clear()
        antConnections.clear()
        currentSpeedSelectedId = null
        currentCadenceSelectedId = null
        currentHeartRateSelectedId = null
        currentPowerSelectedId = null
        isWheelCircumferenceChosen = false
        // Without a context, startDiscovery and connectDevice do nothing until configure runs
        // again.
        this.context = null
    }

    /**
     * [onBound] is told whether the manager is ready to work when [checkBound] runs.
     */
    fun setBound(onBound: (Boolean) -> Unit) {
        this.onBound = onBound
    }

    fun checkBound() {
        // True only between configure and teardown.
        onBound(context != null)
    }

    fun addListener(listener: SensorManagerListener) {
        // Adding the same listener twice has no effect, so each event reaches it once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: SensorManagerListener) {
        listeners.remove(listener)
    }

    /* ------------------------------------------------------------------------------------- */
    // Discovery
    /* ------------------------------------------------------------------------------------- */
    /**
     * Looks for BLE sensors (when Bluetooth is on) and ANT+ sensors. Each new one is told to the
     * listeners through onSensorFound; the ones found before are kept.
     */
    fun startDiscovery() {
        val context = context ?: return
        if (!isBleDiscovering) {
            // BLE scanning starts only when there is an adapter, it is enabled and it gives a
            // scanner; otherwise the flag stays false and a later call tries again.
            bluetoothAdapter()?.takeIf { it.isEnabled }?.bluetoothLeScanner?.let { scanner ->
                val filters = BleSensorConnection.SERVICE_UUIDS.map {
                    ScanFilter.Builder().setServiceUuid(ParcelUuid(UUID.fromString(it))).build()
                }
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
                scanner.startScan(filters, settings, scanCallback)
                isBleDiscovering = true
            }
        }
        if (antSearch == null) {
            // EnumSet.copyOf throws on an empty collection unless it is already an EnumSet, so
            // DEVICE_TYPES needs at least one type.
            antSearch = MultiDeviceSearch(context, EnumSet.copyOf(AntSensorConnection.DEVICE_TYPES), antSearchCallbacks)
        }
        Timber.tag(TAG).d("Discovery started, BLE: $isBleDiscovering")
    }

    fun stopDiscovery() {
        if (isBleDiscovering) {
            // stopScan must get the same callback object that startScan got, which is why
            // scanCallback is a single field.
            bluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
            isBleDiscovering = false
        }
        antSearch?.close()
        antSearch = null
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Advertisements repeat, but onBleDeviceFound drops known addresses, so each device
            // gives one onSensorFound.
            onBleDeviceFound(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { onBleDeviceFound(it) }
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.tag(TAG).d("Scan failed: $errorCode")
            // Resetting the flag lets the next startDiscovery try a new scan.
            isBleDiscovering = false
        }
    }

    private val antSearchCallbacks = object : MultiDeviceSearch.SearchCallbacks {
        override fun onSearchStarted(supportsRssi: MultiDeviceSearch.RssiSupport) {}

        override fun onDeviceFound(deviceFound: MultiDeviceSearch.MultiDeviceSearchResult) {
            onAntDeviceFound(deviceFound)
        }

        override fun onSearchStopped(reason: RequestAccessResult) {
            Timber.tag(TAG).d("ANT search stopped: $reason")
            antSearch = null
        }
    }

    private fun onBleDeviceFound(result: ScanResult) {
        val bluetoothDevice = result.device
        val address = bluetoothDevice.address
        // Duplicates are detected per mode: a BLE address is compared only with BLE sensors.
        if (sensorList.any { it.device.mode == Mode.BLE && it.device.id == address }) return
        // Name falls back from the advertised name to the name Android has for the device, then to
        // the address.
        val name = result.scanRecord?.deviceName ?: bluetoothDevice.name ?: address
        val bleDevice = BleDevice(name, address, address, bluetoothDevice)
        val sensor = Sensor(bleDevice)
        // Types come only from the advertised services until the sensor connects; without a scan
        // record the list is empty.
        sensor.types = typesOfServices(result.scanRecord?.serviceUuids?.map { it.uuid.toString() } ?: emptyList())
        // The connection is registered before addSensor, so a listener that connects the sensor
        // from onSensorFound already finds it.
        bleConnections[bleDevice.bikevoId] = BleSensorConnection(sensor, bleDevice, connectionListener)
        addSensor(sensor)
    }

    private fun onAntDeviceFound(result: MultiDeviceSearch.MultiDeviceSearchResult) {
        // The ANT device number, as text, is both the sensor's id and the duplicate check.
        val id = result.antDeviceNumber.toString()
        if (sensorList.any { it.device.mode == Mode.ANT && it.device.id == id }) return
        val device = Device(result.deviceDisplayName, id, Mode.ANT)
        val sensor = Sensor(device)
        sensor.types = AntSensorConnection.typesOf(result.antDeviceType)
        antConnections[device.bikevoId] = AntSensorConnection(sensor, result.antDeviceType, connectionListener)
        addSensor(sensor)
    }

    private fun addSensor(sensor: Sensor) {
        sensorList.add(sensor)
        Timber.tag(TAG).d("Found ${sensor.device.bikevoId} ${sensor.types}")
        // Listeners are told after the sensor is in sensorList, so a sensors read inside
        // onSensorFound includes it.
        listeners.forEach { it.onSensorFound(sensor) }
    }

    /** The types a BLE sensor offers before it is connected, from the services it advertises */
    private fun typesOfServices(uuids: List<String>): List<SensorType> {
        val types = mutableListOf<SensorType>()
        uuids.forEach { uuid ->
            when (BleSensorConnection.SERVICE_UUIDS.indexOfFirst { it.equals(uuid, true) }) {
                0 -> types.add(SensorType.HEART_RATE)
                1 -> types.addAll(listOf(SensorType.SPEED, SensorType.CADENCE))
                2 -> types.add(SensorType.POWER)
                3, 4 -> types.addAll(listOf(SensorType.SPEED, SensorType.CADENCE, SensorType.POWER))
            }
        }
        // Overlaps collapse: positions 1 and 3 give SPEED, CADENCE, SPEED, CADENCE, POWER, which
        // distinct turns into SPEED, CADENCE, POWER.
        return types.distinct()
    }

    /* ------------------------------------------------------------------------------------- */
    // Connection
    /* ------------------------------------------------------------------------------------- */
    /**
     * Connects a found sensor that is disconnected; one that is connecting or connected is left
     * as it is.
     */
    fun connectDevice(device: Device) {
        val context = context ?: return
        val sensor = sensorOf(device) ?: return
        // A sensor that is connecting or connected is left alone, so repeated taps start one
        // connection.
        if (sensor.state != DeviceConnectionState.DISCONNECTED) return
        Timber.tag(TAG).d("Connecting ${device.bikevoId}")
        when (device.mode) {
            // The device's mode picks the map; a device with no entry is ignored.
            Mode.BLE -> bleConnections[device.bikevoId]?.connect(context)
            Mode.ANT -> antConnections[device.bikevoId]?.connect(context)
        }
    }

    fun disconnectDevice(device: Device) {
        val sensor = sensorOf(device) ?: return
        // An already disconnected sensor is skipped, which also makes teardown's loop cheap for
        // idle sensors.
        if (sensor.state == DeviceConnectionState.DISCONNECTED) return
        when (device.mode) {
            Mode.BLE -> bleConnections[device.bikevoId]?.disconnect()
            Mode.ANT -> antConnections[device.bikevoId]?.disconnect()
        }
    }

    private val connectionListener = object : SensorConnectionListener {
        override fun onConnected(sensor: Sensor) {
            Timber.tag(TAG).d("Connected ${sensor.device.bikevoId}")
            listeners.forEach { it.onSensorConnected(sensor) }
        }

        override fun onReady(sensor: Sensor) {
            // The stored circumference is pushed only if the user chose one since the last
            // teardown; otherwise the sensor keeps whatever it has.
            if (isWheelCircumferenceChosen && sensor.isSpeedFromWheelRevolutions) setWheelCircumference(sensor, Settings.wheelCircumference)
            listeners.forEach { it.onSensorReady(sensor) }
        }

        override fun onUpdated(sensor: Sensor) {
            listeners.forEach { it.onSensorUpdated(sensor) }
        }

        override fun onDisconnected(sensor: Sensor) {
            Timber.tag(TAG).d("Disconnected ${sensor.device.bikevoId}")
            listeners.forEach { it.onSensorDisconnected(sensor) }
        }
    }

    /* ------------------------------------------------------------------------------------- */
    // ERG
    /* ------------------------------------------------------------------------------------- */
    private var lastResistance = 0.0

    fun updatePower(watts: Int, onCompleted: (Boolean) -> Unit) {
        // With no trainer, onCompleted gets false at once; otherwise the BLE connection takes the
        // command, and ANT+ only when the trainer has no BLE entry.
        val trainer = ergSensor() ?: return onCompleted(false)
        bleConnections[trainer.device.bikevoId]?.updatePower(watts, onCompleted)
            ?: antConnections[trainer.device.bikevoId]?.updatePower(watts, onCompleted)
    }

    fun updateResistance(resistance: Double, onCompleted: (Boolean) -> Unit) {
        // Stored before the trainer check, so the step version counts from the last requested
        // value even when no trainer took it: 95 plus a step gives 105, coerced to 100.
        lastResistance = resistance
        val trainer = ergSensor() ?: return onCompleted(false)
        bleConnections[trainer.device.bikevoId]?.updateResistance(resistance, onCompleted)
            ?: antConnections[trainer.device.bikevoId]?.updateResistance(resistance, onCompleted)
    }

    /** One step (10 %) up or down from the resistance last asked for, within 0..100 %. */
    fun updateResistance(increment: Boolean, onCompleted: (Boolean) -> Unit) =
        updateResistance((lastResistance + if (increment) 10.0 else -10.0).coerceIn(0.0, 100.0), onCompleted)

    fun updateInclinationRange(inclination: Double, onCompleted: (Boolean) -> Unit) {
        val trainer = ergSensor() ?: return onCompleted(false)
        bleConnections[trainer.device.bikevoId]?.updateInclination(inclination, onCompleted)
            ?: antConnections[trainer.device.bikevoId]?.updateInclination(inclination, onCompleted)
    }

    fun resetErg() {
        val trainer = ergSensor() ?: return
        // No callback here: without a trainer the call just returns.
        bleConnections[trainer.device.bikevoId]?.resetErg() ?: antConnections[trainer.device.bikevoId]?.resetErg()
    }

    /** The trainer that takes the commands: the current power sensor if it can, else another one */
    private fun ergSensor(): Sensor? {
        // Only connected sensors with at least one ERG capability qualify.
        val connected = sensorList.filter { it.state == DeviceConnectionState.CONNECTED && it.supportedErg.isNotEmpty() }
        // The current power sensor wins; otherwise the first qualifying sensor in the order they
        // were found.
        return connected.firstOrNull { it.isCurrentPowerSensor() } ?: connected.firstOrNull()
    }

    /* ------------------------------------------------------------------------------------- */
    // Settings
    /* ------------------------------------------------------------------------------------- */
    /**
     * The wheel chosen by the user: it is kept in Settings and the sensors that measure the
     * speed from the wheel revolutions use it from now on.
     */
    fun setCurrentWheelCircumferenceInMM(mm: Double) {
        // Saved in Settings so that onReady can apply it to sensors that become ready later.
        Settings.wheelCircumference = mm
        isWheelCircumferenceChosen = true
        // Only sensors already flagged as measuring from wheel revolutions are updated now; the
        // others get it in onReady once they are.
        sensorList.filter { it.isSpeedFromWheelRevolutions }.forEach { setWheelCircumference(it, mm) }
    }

    private fun setWheelCircumference(sensor: Sensor, mm: Double) {
        sensor.wheelCircumferenceMM = mm
        // A sensor has a connection in only one map, so one of these two lookups finds nothing.
        bleConnections[sensor.device.bikevoId]?.setWheelCircumference(mm)
        antConnections[sensor.device.bikevoId]?.setWheelCircumference(mm)
    }

    /* ------------------------------------------------------------------------------------- */
    // Private functions
    /* ------------------------------------------------------------------------------------- */
    private fun bluetoothAdapter(): BluetoothAdapter? =
        (context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /**
     * Matched by bikevoId, so a different Device object for the same sensor still finds it.
     */
    private fun sensorOf(device: Device): Sensor? = sensorList.firstOrNull { it.device.bikevoId == device.bikevoId }

    private fun onSelectedChanged(previous: String?, id: String?) {
        // A cleared selection reports the sensor that was selected before: setting power to null
        // after "X" tells listeners about X; if no sensor matches, nobody is told.
        val sensor = sensorList.firstOrNull { it.device.bikevoId == (id ?: previous) } ?: return
        listeners.forEach { it.onSensorSelectedChanged(sensor) }
    }
}
