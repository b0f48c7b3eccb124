/*
 * Drives SensorManager through discovery, connection, live data and trainer control. BLE devices
 * come from BleStandInDevice and ANT+ devices from AntPlusStandIn. Each test registers a device,
 * calls startDiscovery and idles the main looper until the device appears in
 * SensorManager.sensors. It then connects the device, plays data or sends commands, and checks the
 * sensor's state, its display strings or the bytes the device received. SensorManager is used as a
 * singleton, so its teardown and the ANT reset run after every test.
 */
package com.galnenix.sensors.managers.sensor

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import antplus.AntPlusStandIn
import blestandin.BleStandInDevice
import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc
import com.galnenix.sensors.Settings
import com.galnenix.sensors.extensions.sensor.shouldSetWheelCircumference
import com.galnenix.sensors.extensions.sensor.supportedErg
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.ErgType
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.sensor.Sensor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The BLE measurements are instrumented, so the clock they stamp samples with is Robolectric's. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galnenix.sensors.ble"])
class SensorManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric's Bluetooth adapter is switched on before each test, ahead of any discovery.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    @After
    fun tearDown() {
        SensorManager.teardown(context)
        AntPlusStandIn.reset()
    }

    /**
     * idleFor runs the main-looper tasks due within the given time: with 0 only what is already
     * due, while a positive value also moves Robolectric's clock forward.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * first throws NoSuchElementException if discovery has not listed the id yet.
     */
    private fun found(id: String): Sensor = SensorManager.sensors.first { it.device.id == id }

    @Test
    fun bleSensorGoesThroughTheConnectionStates() {
        val monitor = BleStandInDevice("00:11:22:33:44:55", "HRM").withHeartRate()
        monitor.advertise(context)
        SensorManager.startDiscovery()
        idle()
        val sensor = found(monitor.address)
        assertEquals(listOf(SensorType.HEART_RATE), sensor.types)
        SensorManager.connectDevice(sensor.device)
        // Straight after connectDevice, before the looper runs, the sensor is CONNECTING; idling
        // finishes the connection.
        assertEquals(DeviceConnectionState.CONNECTING, sensor.state)
        idle()
        assertEquals(DeviceConnectionState.CONNECTED, sensor.state)
        monitor.playHeartRate(120)
        idle()
        assertEquals("120", sensor.heartRateString)
        monitor.switchOff()
        idle()
        // The device switching off must be seen as a disconnection.
        assertEquals(DeviceConnectionState.DISCONNECTED, sensor.state)
    }

    @Test
    fun antSensorConnectsAndAMissingOneStaysDisconnected() {
        val power = AntPlusStandIn.addPowerMeter(4242, "Power 4242")
        val hrm = AntPlusStandIn.addHeartRateMonitor(1234, "HRM 1234")
        SensorManager.startDiscovery()
        idle()
        // ANT+ sensors are found by their device number as a string.
        val powerSensor = found("4242")
        val hrmSensor = found("1234")
        assertEquals(listOf(SensorType.POWER, SensorType.CADENCE), powerSensor.types)
        // The heart monitor goes off after discovery, so its connection attempt must leave it
        // DISCONNECTED.
        hrm.switchOff()
        SensorManager.connectDevice(powerSensor.device)
        SensorManager.connectDevice(hrmSensor.device)
        idle()
        assertEquals(DeviceConnectionState.CONNECTED, powerSensor.state)
        assertEquals(DeviceConnectionState.DISCONNECTED, hrmSensor.state)
        power.play(250, 90)
        // There is no idle between play and these asserts, so ANT+ data must reach the sensor
        // strings on the calling thread.
        assertEquals("250", powerSensor.powerString)
        assertEquals("90", powerSensor.cadenceString)
        power.switchOff()
        assertEquals(DeviceConnectionState.DISCONNECTED, powerSensor.state)
    }

    @Test
    fun wheelSensorsWaitForTheWheelAndUseIt() {
        val csc = BleStandInDevice("00:11:22:33:44:66", "CSC").withSpeedCadence(true, true)
        csc.advertise(context)
        SensorManager.startDiscovery()
        idle()
        val sensor = found(csc.address)
        SensorManager.connectDevice(sensor.device)
        idle()
        // The sensor asks for a wheel circumference until one is set through SensorManager.
        assertTrue(sensor.shouldSetWheelCircumference())
        SensorManager.setCurrentWheelCircumferenceInMM(2000.0)
        assertFalse(sensor.shouldSetWheelCircumference())
        assertEquals(2000.0, Settings.wheelCircumference, 0.0)
        csc.playSpeedCadence(10L, 1024, 100, 1024)
        // 2 wheel turns of 2000 mm and 1 crank turn in 1 s
        // The measurement takes a new sample only once the clock has moved on
        idle(1000)
        csc.playSpeedCadence(12L, 2048, 101, 2048)
        idle(1000)
        // 4 m/s × 3.6 = 14.4 km/h, shown as "14"; one crank turn per second is 60 rpm.
        assertEquals("14", sensor.speedString)
        assertEquals("60", sensor.cadenceString)
    }

    @Test
    fun ergCommandsReachTheBleTrainerAsFtmsBytes() {
        val trainer = BleStandInDevice("00:11:22:33:44:77", "Trainer").withFitnessMachine(0, 2000, 0.0, 20.0)
        trainer.advertise(context)
        SensorManager.startDiscovery()
        idle()
        val sensor = found(trainer.address)
        SensorManager.connectDevice(sensor.device)
        idle()
        // Only the POWER maximum is checked: 2000, the second value given to withFitnessMachine.
        assertEquals(listOf(ErgType.POWER, ErgType.RESISTANCE_LEVEL, ErgType.INCLINATION), sensor.supportedErg.map { it.ergType })
        assertEquals(2000.0, sensor.supportedErg.first { it.ergType == ErgType.POWER }.maximum, 0.0)
        SensorManager.setCurrentPowerSelectedId(sensor.device.bikevoId)
        SensorManager.updatePower(200) { }
        SensorManager.updateResistance(5.0) { }
        SensorManager.updateInclinationRange(4.0) { }
        // Five seconds of clock lets every queued control point write go out.
        idle(5000)
        // The lone 0x00 write comes before the three targets. Power 200 goes as 0xC8, 0x00,
        // resistance 5.0 as 50, and inclination 4.0 as 40 with a high byte 0, so both of the last
        // two are in tenths.
        assertEquals(
            listOf(listOf(0x00), listOf(0x05, 0xC8, 0x00), listOf(0x04, 50), listOf(0x03, 40, 0x00)),
            trainer.controlPointWrites.map { bytes -> bytes.map { it.toInt() and 0xFF } }
        )
        assertEquals(200, trainer.targetPower)
        // The sensor strings must show the notification's power 201 and speed 30.0 as "201" and
        // "30".
        trainer.playIndoorBike(30.0, 85.0, 201, null)
        idle()
        assertEquals("201", sensor.powerString)
        assertEquals("30", sensor.speedString)
    }

    @Test
    fun ergCommandsReachTheAntTrainer() {
        val trainer = AntPlusStandIn.addFitnessEquipment(777, "FE 777", AntPlusFitnessEquipmentPcc.EquipmentType.TRAINER)
        SensorManager.startDiscovery()
        idle()
        val sensor = found("777")
        SensorManager.connectDevice(sensor.device)
        idle()
        var done: Boolean? = null
        // done holds the callback's result and stays null if the callback never runs.
        SensorManager.updatePower(180) { done = it }
        SensorManager.updateResistance(20.0) { }
        idle()
        assertEquals(true, done)
        assertEquals(180, trainer.targetPower.toInt())
        assertEquals(20.0, trainer.basicResistance.toDouble(), 0.0)
        // As with the power meter, the data is checked without idling.
        trainer.play(190, 88, 0, 0.0)
        assertEquals("190", sensor.powerString)
        assertEquals("88", sensor.cadenceString)
    }
}
