package com.galnenix.sensors.ble.services.cycling.power

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.cycling.power.ControlPoint
import com.galnenix.sensors.ble.characteristics.cycling.power.PowerFeature
import com.galnenix.sensors.ble.characteristics.cycling.power.PowerMeasurement
import com.galnenix.sensors.ble.characteristics.cycling.power.SensorLocation
import com.galnenix.sensors.ble.characteristics.cycling.power.Vector
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.legacy.WahooTrainer
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class CyclingPowerService(override val device: BleDevice, override val bgService: BluetoothGattService): Service(device, bgService, "CyclingPowerService") {

    companion object {
        const val UUID = "00001818-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Keyed by characteristic UUID string. Each typed property below looks up one of these exact
     * keys, so a changed key must be changed in both places.
     */
    override val characteristicTypes : HashMap<String, Characteristic> = hashMapOf(
            "00002a65-0000-1000-8000-00805f9b34fb" to PowerFeature(this),
            "00002a63-0000-1000-8000-00805f9b34fb" to PowerMeasurement(this),
            "00002a64-0000-1000-8000-00805f9b34fb" to Vector(this),
            "00002a5d-0000-1000-8000-00805f9b34fb" to SensorLocation (this),
            "00002a66-0000-1000-8000-00805f9b34fb" to ControlPoint(this),
            "a026e005-0a7d-4ab3-97fa-f1500f9feb8b" to WahooTrainer(this)
    )

    /**
     * Declared after the map so that the map is already built when these initialisers run. The as?
     * cast gives null for a missing entry or one of another type.
     */
    val feature = characteristicTypes["00002a65-0000-1000-8000-00805f9b34fb"] as? PowerFeature

    val measurement = characteristicTypes["00002a63-0000-1000-8000-00805f9b34fb"] as? PowerMeasurement

    val vector = characteristicTypes["00002a64-0000-1000-8000-00805f9b34fb"] as? Vector

    val controlPoint = characteristicTypes["00002a66-0000-1000-8000-00805f9b34fb"] as? ControlPoint

    val sensorLocation = characteristicTypes["00002a5d-0000-1000-8000-00805f9b34fb"] as? SensorLocation

    val wahooTrainer = characteristicTypes["a026e005-0a7d-4ab3-97fa-f1500f9feb8b"] as? WahooTrainer

    /**
     * Recomputed on every read. False when there is no feature characteristic, no parsed feature
     * list, or no matching entry with support set.
     */
    val isSpeedSupported: Boolean get() = feature?.supportFeatures?.any {
        it.type == CyclingPowerSerializer.PowerFeatureType.WHEEL_REVOLUTION_DATA_SUPPORTED && it.support
    } ?: false

    /**
     * Same rule as isSpeedSupported, applied to crank revolution data.
     */
    val isCadenceSupported: Boolean get() = feature?.supportFeatures?.any {
        it.type == CyclingPowerSerializer.PowerFeatureType.CRANK_REVOLUTION_DATA_SUPPORTED && it.support
    } ?: false
}
