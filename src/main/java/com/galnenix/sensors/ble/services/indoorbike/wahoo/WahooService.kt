package com.galnenix.sensors.ble.services.indoorbike.wahoo

import android.bluetooth.BluetoothGattService
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.ControlPoint
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.EquipmentState
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.EquipmentStateName
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.EquipmentType
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.Measurement
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service
import java.util.HashMap

/**
 * Manage Wahoo services.
 */
class WahooService(override val device: BleDevice, override val bgService: BluetoothGattService) : Service(device, bgService, "Wahoo Service")
{
    /**
     * Keys are characteristic UUID strings. The lookups below repeat each literal, so an edited
     * key must be changed in both places.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        "a026e028-0a7d-4ab3-97fa-f1500f9feb8b"   to ControlPoint             (this),
        "a026e01f-0a7d-4ab3-97fa-f1500f9feb8b"   to EquipmentType            (this),
        "a026e01e-0a7d-4ab3-97fa-f1500f9feb8b"   to EquipmentState           (this),
        "a026e020-0a7d-4ab3-97fa-f1500f9feb8b"   to EquipmentStateName       (this),
        "a026e01d-0a7d-4ab3-97fa-f1500f9feb8b"   to Measurement              (this)
    )

    /**
     * These run after the map because initializers follow declaration order. A hard cast throws
     * while the service is being constructed if a key is absent or maps to another type.
     */
    val controlPoint = characteristicTypes["a026e028-0a7d-4ab3-97fa-f1500f9feb8b"]                 as ControlPoint
    val equipmentType = characteristicTypes["a026e01f-0a7d-4ab3-97fa-f1500f9feb8b"]                as EquipmentType
    val equipmentState = characteristicTypes["a026e01e-0a7d-4ab3-97fa-f1500f9feb8b"]               as EquipmentState
    val equipmentStateName = characteristicTypes["a026e020-0a7d-4ab3-97fa-f1500f9feb8b"]           as EquipmentStateName
    val measurement = characteristicTypes["a026e01d-0a7d-4ab3-97fa-f1500f9feb8b"]                  as Measurement

    companion object
    {
        const val UUID = "a026ee07-0a7d-4ab3-97fa-f1500f9feb8b"
    }
}
