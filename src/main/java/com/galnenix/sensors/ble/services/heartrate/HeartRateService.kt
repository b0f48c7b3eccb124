/*
 * Wraps the standard heart rate service (0x180D in the Bluetooth base UUID). It registers its
 * measurement, sensor location and control point characteristic objects by UUID and exposes each
 * as a typed property.
 */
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
     * Keys are the lowercase 128-bit UUID strings of the characteristics; the lookups below use
     * the same constants.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        Measurement.UUID to Measurement(this),
        BodySensorLocation.UUID to BodySensorLocation(this),
        ControlPoint.UUID to ControlPoint(this)
    )

    /**
     * These lookups must come after characteristicTypes, because Kotlin runs property initializers
     * in declaration order and the map would otherwise still be null here. The safe cast gives
     * null if an entry is missing or of another type.
     */
    val measurement = characteristicTypes[Measurement.UUID] as? Measurement
    val bodySensorLocation = characteristicTypes[BodySensorLocation.UUID] as? BodySensorLocation
    val controlPoint = characteristicTypes[ControlPoint.UUID] as? ControlPoint

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val UUID = "0000180d-0000-1000-8000-00805f9b34fb"
    }
}
