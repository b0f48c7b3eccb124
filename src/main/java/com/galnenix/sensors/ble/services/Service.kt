/*
 * Wraps one GATT service of a BleDevice under a display name, with a string-keyed map of its
 * characteristics and an optional GATT handle.
 */
package com.galnenix.sensors.ble.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.devices.BleDevice

/**
 * Classe dedicata ai servizi
 */
open class Service(
    open val device: BleDevice,
    open val bgService: BluetoothGattService,
    val name: String
){
    /**
     * Il service può contenere più caratteristiche
     */
    open val characteristicTypes: HashMap<String, Characteristic> = hashMapOf()
    /**
     * Starts null and is not set here, so callers must assign it before use.
     */
    var bluetoothGatt: BluetoothGatt? = null
}
