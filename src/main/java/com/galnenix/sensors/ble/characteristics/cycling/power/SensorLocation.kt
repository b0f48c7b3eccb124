/*
 * Reads where the power sensor is mounted. readValue passes bgCharacteristic to
 * CyclingSerializer.readSensorLocation and stores the result, and the other callbacks do nothing.
 */
package com.galnenix.sensors.ble.characteristics.cycling.power

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.CyclingSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService

class SensorLocation(override val service: CyclingPowerService) : Characteristic(service, "SensorLocation") {

    companion object {
        public const val UUID: String = "00002a5d-0000-1000-8000-00805f9b34fb"
    }
    /**
     * Remains null until readValue has run, and only this class can set it.
     */
    var location: CyclingSerializer.SensorLocationType? = null
        private set


    override fun readValue() {
        location = CyclingSerializer.readSensorLocation(bgCharacteristic)
    }
    override fun indicate(bluetoothGatt: BluetoothGatt) {
        // NOOP
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        // NOOP
    }

    override fun updatedValue() {
        // NOOP
    }
}
