/*
 * Builds the five characteristics of a GATT service, each owned by this service. They are keyed by
 * UUID string in the map that overrides the base Service class's characteristicTypes. Each one is
 * also exposed as a typed field read back from that map. Property initializers run in declaration
 * order after the map, so the lookups see it filled.
 */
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
     * Keys are characteristic UUID strings. The lookups below use the same constants.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        ControlPoint.UUID         to ControlPoint             (this),
        EquipmentType.UUID        to EquipmentType            (this),
        EquipmentState.UUID       to EquipmentState           (this),
        EquipmentStateName.UUID   to EquipmentStateName       (this),
        Measurement.UUID          to Measurement              (this)
    )

    /**
     * These are non-null casts, unlike a safe cast. They throw during construction if a key is
     * missing or maps to another type. Adding or renaming a characteristic therefore means
     * changing the map and these fields together.
     */
    val controlPoint = characteristicTypes[ControlPoint.UUID]                as ControlPoint
    val equipmentType = characteristicTypes[EquipmentType.UUID]              as EquipmentType
    val equipmentState = characteristicTypes[EquipmentState.UUID]            as EquipmentState
    val equipmentStateName = characteristicTypes[EquipmentStateName.UUID]    as EquipmentStateName
    val measurement = characteristicTypes[Measurement.UUID]                  as Measurement

    companion object
    {
        const val UUID = "a026ee07-0a7d-4ab3-97fa-f1500f9feb8b"
    }
}
