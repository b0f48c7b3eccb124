/*
 * Represents a cycling power GATT service by registering one handler object per expected
 * characteristic UUID in a map, which the base Service receives through an override. Each handler
 * is then exposed as a typed nullable property. The two capability flags read the decoded feature
 * characteristic, so they stay false until that handler holds a parsed feature list.
 */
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
        /**
         * The standard 16-bit cycling power service UUID, written out in full on the Bluetooth
         * base UUID.
         */
        const val UUID = "00001818-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Keyed by characteristic UUID string. Each typed property below looks up one of these keys
     * through the same constant.
     */
    override val characteristicTypes : HashMap<String, Characteristic> = hashMapOf(
            PowerFeature.UUID to PowerFeature(this),
            PowerMeasurement.UUID to PowerMeasurement(this),
            Vector.UUID to Vector(this),
            SensorLocation.UUID to SensorLocation (this),
            ControlPoint.UUID to ControlPoint(this),
            WahooTrainer.UUID to WahooTrainer(this)
    )

    /**
     * Kotlin initializes these properties in declaration order, so they must stay below
     * characteristicTypes; moved above it, they would read a map that is not yet set. The as? cast
     * gives null if a key is absent or maps to another type.
     */
    val feature = characteristicTypes[PowerFeature.UUID] as? PowerFeature

    val measurement = characteristicTypes[PowerMeasurement.UUID] as? PowerMeasurement

    val vector = characteristicTypes[Vector.UUID] as? Vector

    val controlPoint = characteristicTypes[ControlPoint.UUID] as? ControlPoint

    val sensorLocation = characteristicTypes[SensorLocation.UUID] as? SensorLocation

    val wahooTrainer = characteristicTypes[WahooTrainer.UUID] as? WahooTrainer

    /**
     * False when the feature handler or its list is null, or when no wheel revolution entry has
     * support set.
     */
    val isSpeedSupported: Boolean get() = feature?.supportFeatures?.any {
        it.type == CyclingPowerSerializer.PowerFeatureType.WHEEL_REVOLUTION_DATA_SUPPORTED && it.support
    } ?: false

    /**
     * Same rule as isSpeedSupported, but it checks the crank revolution flag.
     */
    val isCadenceSupported: Boolean get() = feature?.supportFeatures?.any {
        it.type == CyclingPowerSerializer.PowerFeatureType.CRANK_REVOLUTION_DATA_SUPPORTED && it.support
    } ?: false
}
