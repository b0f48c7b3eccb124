/*
 * Wraps the CycleOps trainer service, which has a single control point characteristic registered
 * under its UUID and exposed as a typed property.
 */
package com.galnenix.sensors.ble.services.indoorbike.cycleops

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.indoorbike.cycleops.ControlPoint
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class CycleOpsService(override val device: BleDevice, override val bgService: BluetoothGattService): Service(device, bgService, "Cycle Ops Service") {

    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        ControlPoint.UUID to ControlPoint(this)
    )

    /**
     * This must follow the map, which is initialized first. The hard cast throws if the entry is
     * missing or of another type.
     */
    val controlPoint = characteristicTypes[ControlPoint.UUID] as ControlPoint

    @Suppress("unused")
    companion object {
        const val UUID = "c0f4013a-a837-4165-bab9-654ef70747c6"
    }
}
