/*
 * Holds a discovered BLE peripheral with its address, optional GATT connection and services, plus
 * characteristic callback slots that default to no-ops.
 */
package com.galnenix.sensors.ble.devices

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.models.device.Device
import com.galnenix.sensors.models.enums.Mode

data class BleDevice(
    override val name: String,
    override val id: String,
    val address: String,
    val device: BluetoothDevice,
    var bluetoothGatt: BluetoothGatt? = null,
    val services: MutableList<Service> = mutableListOf()
): Device(name, id, Mode.BLE) {

    /**
     * These callbacks are declared in the body, so they are left out of equals, hashCode and copy.
     */
    var onFeaturesIdentified: (Characteristic) -> Unit = {}

    var onCharacteristicRead: (Characteristic) -> Unit = {}

    var onCharacteristicValueUpdated: (Characteristic) -> Unit = {}
}
