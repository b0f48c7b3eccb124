/*
 * Represents the GATT service with UUID 0x1816 on a BleDevice. It builds one CSCFeature and one
 * CSCMeasurement bound to itself and keys them by their UUIDs. The typed properties and both
 * support checks read from that map, and a check returns true only after the feature
 * characteristic has a supportFeatures list with that entry marked supported.
 */
package com.galnenix.sensors.ble.services.cycling.speedcadence

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.cycling.speedcadence.CSCFeature
import com.galnenix.sensors.ble.characteristics.cycling.speedcadence.CSCMeasurement
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class CyclingSpeedCadenceService(override val device: BleDevice, override val bgService: BluetoothGattService) : Service(device, bgService, "CyclingSpeedCadenceService") {

    companion object {
        const val UUID = "00001816-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Must stay declared before measurement and feature, because their initializers look up this
     * map while the object is being built.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
            CSCFeature.UUID to CSCFeature(this),
            CSCMeasurement.UUID to CSCMeasurement(this)
    )

    // speed and cadence data
    val measurement: CSCMeasurement? = characteristicTypes[CSCMeasurement.UUID] as? CSCMeasurement
    // feature
    val feature: CSCFeature? = characteristicTypes[CSCFeature.UUID] as? CSCFeature


    fun isSpeedSupported(): Boolean {
        return feature?.supportFeatures?.any {
            it.type == CyclingSpeedCadenceSerializer.FeaturesTypes.WHEEL_REVOLUTION_DATA_SUPPORTED && it.support
        } ?: false
    }

    fun isCadenceSupported(): Boolean {
        return feature?.supportFeatures?.any {
            it.type == CyclingSpeedCadenceSerializer.FeaturesTypes.CRANK_REVOLUTION_DATA_SUPPORTED && it.support
        } ?: false
    }

}
