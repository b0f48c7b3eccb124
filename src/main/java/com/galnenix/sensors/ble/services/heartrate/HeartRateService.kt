package com.galnenix.sensors.ble.services.heartrate

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.heartrate.BodySensorLocation
import com.galnenix.sensors.ble.characteristics.heartrate.ControlPoint
import com.galnenix.sensors.ble.characteristics.heartrate.Measurement
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class HeartRateService(override val device: BleDevice, override val bgService: BluetoothGattService): Service(device, bgService, "HeartRateService") {

    /**
     * Keys are the lowercase 128-bit UUID strings; the lookups below must use exactly the same
     * spelling.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        "00002a37-0000-1000-8000-00805f9b34fb" to Measurement(this),
        "00002a38-0000-1000-8000-00805f9b34fb" to BodySensorLocation(this),
        "00002a39-0000-1000-8000-00805f9b34fb" to ControlPoint(this)
    )

    /**
     * Must stay below characteristicTypes: initializers run in declaration order, so the map has
     * to be built first. A type mismatch yields null.
     */
    val measurement = characteristicTypes["00002a37-0000-1000-8000-00805f9b34fb"] as? Measurement
    val bodySensorLocation = characteristicTypes["00002a38-0000-1000-8000-00805f9b34fb"] as? BodySensorLocation
    val controlPoint = characteristicTypes["00002a39-0000-1000-8000-00805f9b34fb"] as? ControlPoint

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val UUID = "0000180d-0000-1000-8000-00805f9b34fb"
    }
}
