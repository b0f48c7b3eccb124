package com.galnenix.sensors.managers.sensor

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import blestandin.BleStandInDevice
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.SensorType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SensorManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bleHeartRateConnectsAndDecodes() {
        val monitor = BleStandInDevice("00:11:22:33:44:55", "HRM").withHeartRate()
        monitor.advertise(context)
        SensorManager.startDiscovery()
        idle()
        val sensor = SensorManager.sensors.first { it.device.id == monitor.address }
        assertEquals(listOf(SensorType.HEART_RATE), sensor.types)
        SensorManager.connectDevice(sensor.device)
        assertEquals(DeviceConnectionState.CONNECTING, sensor.state)
        idle()
        assertEquals(DeviceConnectionState.CONNECTED, sensor.state)
        monitor.playHeartRate(120)
        idle()
        assertEquals("120", sensor.heartRateString)
        monitor.playHeartRate(300)
        idle()
        assertEquals("300", sensor.heartRateString)
        monitor.switchOff()
        idle()
        assertEquals(DeviceConnectionState.DISCONNECTED, sensor.state)
    }
}
