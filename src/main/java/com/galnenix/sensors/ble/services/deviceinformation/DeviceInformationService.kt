/*
 * Represents the GATT Device Information service of a BleDevice. It holds seven characteristic
 * objects, each built with this service as owner and keyed by its own UUID, and typed properties
 * pull each one back out of that map for callers.
 */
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
         * Full 128-bit form of the 16-bit service UUID 0x180A, built on the Bluetooth base UUID.
         */
        const val UUID = "0000180a-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Keys are each characteristic's own UUID, so two classes sharing a UUID would leave only the
     * later one in the map. The map must be built before the properties below, which read it
     * during construction.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
            ManufacturerName.UUID to ManufacturerName(this),
            ModelNumber.UUID to ModelNumber(this),
            SerialNumber.UUID to SerialNumber(this),
            HardwareRevision.UUID to HardwareRevision(this),
            FirmwareRevision.UUID to FirmwareRevision(this),
            SoftwareRevision.UUID to SoftwareRevision(this),
            SystemID.UUID to SystemID(this)
    )

    /**
     * Each lookup uses as?, so a wrong key or a mismatched type gives null instead of throwing.
     */
    val manufacturerName = characteristicTypes[ManufacturerName.UUID] as? ManufacturerName
    val modelNumber = characteristicTypes[ModelNumber.UUID] as? ModelNumber
    val serialNumber = characteristicTypes[SerialNumber.UUID] as? SerialNumber
    val hardwareRevision = characteristicTypes[HardwareRevision.UUID] as? HardwareRevision
    val firmwareRevision = characteristicTypes[FirmwareRevision.UUID] as? FirmwareRevision
    val softwareRevision = characteristicTypes[SoftwareRevision.UUID] as? SoftwareRevision
    val systemID = characteristicTypes[SystemID.UUID] as? SystemID


}
