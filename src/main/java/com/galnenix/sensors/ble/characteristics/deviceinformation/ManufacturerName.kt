/*
 * Models the "ManufacturerName" device-information characteristic as a UTF-8 characteristic,
 * surfacing its text through manufacturerName; the callback overrides are left empty.
 */
package com.galnenix.sensors.ble.characteristics.deviceinformation

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Utf8Characteristic
import com.galnenix.sensors.ble.services.deviceinformation.DeviceInformationService

open class ManufacturerName(override val service: DeviceInformationService) : Utf8Characteristic(service, "ManufacturerName") {

    companion object {
        @Suppress("ObjectPropertyName")
        const val UUID = "00002a29-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Reads the inherited stringValue on every call and stores no copy of its own.
     */
    val manufacturerName
        get() = this.stringValue

    override fun readValue() {
    }

    override fun updatedValue() {
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
    }
}
