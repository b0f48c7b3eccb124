/*
 * Wraps a Bluetooth GATT service as a named Service that registers one FEC read and one FEC write
 * characteristic by UUID and exposes both as typed properties.
 */
package com.galnenix.sensors.ble.services.indoorbike.tacx

import android.bluetooth.BluetoothGattService
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.indoorbike.tacx.FECRead
import com.galnenix.sensors.ble.characteristics.indoorbike.tacx.FECWrite
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class TacxService(override val device: BleDevice, override val bgService: BluetoothGattService) :
    Service(device, bgService, "Tacx Service") {

    /**
     * Each characteristic gets this service as its owner.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        FECRead.UUID to FECRead(this),
        FECWrite.UUID to FECWrite(this)
    )

    /**
     * This must stay below characteristicTypes, because Kotlin runs property initializers in
     * declaration order.
     */
    val fecRead = characteristicTypes[FECRead.UUID] as FECRead
    val fecWrite = characteristicTypes[FECWrite.UUID] as FECWrite

    companion object {
        const val UUID = "6e40fec1-b5a3-f393-e0a9-e50e24dcca9e"
    }
}
