/*
 * Callback contract through which BLE code reports each discovered service, each discovered
 * characteristic and each characteristic update, always together with the device it belongs to.
 */
package com.galnenix.sensors.ble.interfaces

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

interface BleServiceInterface {
    fun onNewCharacteristicFounded(
        characteristic: Characteristic,
        device: BleDevice
    )
    fun onNewCharacteristicUpdated(
        characteristic: Characteristic,
        device: BleDevice
    )
    fun onNewServiceFounded(
        service: Service,
        device: BleDevice
    )
}
