/*
 * Wraps a GATT service identified by the UUID below and maps one characteristic UUID to an
 * ETControlPoint built with this service as its owner.
 */
package com.galnenix.sensors.ble.services.indoorbike.elite

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.indoorbike.elite.ETControlPoint
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class EliteTrainerService
    (override val device: BleDevice, override val bgService: BluetoothGattService) : Service(device, bgService, "Elite Trainer Service") {

    companion object {
        const val UUID = "347B0001-7635-408B-8918-8FF3949CE592"
    }

    // Only the control point is mapped here, keyed by its own UUID string.
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        ETControlPoint.UUID to ETControlPoint(this)
    )
}
