package com.galnenix.sensors.ble.services.deviceinformation

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.deviceinformation.FirmwareRevision
import com.galnenix.sensors.ble.characteristics.deviceinformation.HardwareRevision
import com.galnenix.sensors.ble.characteristics.deviceinformation.ManufacturerName
import com.galnenix.sensors.ble.characteristics.deviceinformation.ModelNumber
import com.galnenix.sensors.ble.characteristics.deviceinformation.SerialNumber
import com.galnenix.sensors.ble.characteristics.deviceinformation.SoftwareRevision
import com.galnenix.sensors.ble.characteristics.deviceinformation.SystemID
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class DeviceInformationService(override val device: BleDevice, override val bgService: BluetoothGattService) : Service(device, bgService, "DeviceInformationService") {

    companion object {
        /**
         * This is the 16-bit service UUID expanded into the Bluetooth Base UUID form.
         */
        const val UUID = "0000180a-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Keys are characteristic UUIDs in the same base form. This map must stay above the lookups
     * below. Initializers run in declaration order, so moving it after them would have them read
     * an uninitialized map.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
            "00002a29-0000-1000-8000-00805f9b34fb" to ManufacturerName(this),
            "00002a24-0000-1000-8000-00805f9b34fb" to ModelNumber(this),
            "00002a25-0000-1000-8000-00805f9b34fb" to SerialNumber(this),
            "00002a27-0000-1000-8000-00805f9b34fb" to HardwareRevision(this),
            "00002a26-0000-1000-8000-00805f9b34fb" to FirmwareRevision(this),
            "00002a28-0000-1000-8000-00805f9b34fb" to SoftwareRevision(this),
            "00002a23-0000-1000-8000-00805f9b34fb" to SystemID(this)
    )

    /**
     * Each lookup uses as?, so a wrong key or a mismatched type gives null instead of throwing.
     * The strings here must match the map keys exactly.
     */
    val manufacturerName = characteristicTypes["00002a29-0000-1000-8000-00805f9b34fb"] as? ManufacturerName
    val modelNumber = characteristicTypes["00002a24-0000-1000-8000-00805f9b34fb"] as? ModelNumber
    val serialNumber = characteristicTypes["00002a25-0000-1000-8000-00805f9b34fb"] as? SerialNumber
    val hardwareRevision = characteristicTypes["00002a27-0000-1000-8000-00805f9b34fb"] as? HardwareRevision
    val firmwareRevision = characteristicTypes["00002a26-0000-1000-8000-00805f9b34fb"] as? FirmwareRevision
    val softwareRevision = characteristicTypes["00002a28-0000-1000-8000-00805f9b34fb"] as? SoftwareRevision
    val systemID = characteristicTypes["00002a23-0000-1000-8000-00805f9b34fb"] as? SystemID


}
