/*
 * Declares the "SystemID" device-information characteristic on the plain Characteristic base
 * rather than Utf8Characteristic, so it offers no string accessor. All four callbacks are empty,
 * so reads, updates, notify and indicate have no effect here.
 */
package com.galnenix.sensors.ble.characteristics.deviceinformation

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.deviceinformation.DeviceInformationService

open class SystemID(override val service: DeviceInformationService) : Characteristic(service, "SystemID") {

    companion object {
        @Suppress("ObjectPropertyName")
        const val UUID = "00002a23-0000-1000-8000-00805f9b34fb"
    }

    override fun readValue() {
    }

    override fun updatedValue() {
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
    }
}
