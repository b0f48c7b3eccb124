/*
 * Receives cycling power vector notifications. notify enables them, and each updatedValue decodes
 * bgCharacteristic through CyclingPowerSerializer.readVector into vectorData. readValue and
 * indicate do nothing.
 */
package com.galnenix.sensors.ble.characteristics.cycling.power

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService
import kotlin.properties.Delegates

class Vector(override val service: CyclingPowerService) : Characteristic(service, "Vector") {

    companion object {
        public const val UUID: String = "00002a64-0000-1000-8000-00805f9b34fb"
    }
    /**
     * The observer body is empty, so an assignment only stores the value and triggers no
     * callbacks.
     */
    var vectorData: CyclingPowerSerializer.VectorData? by Delegates.observable(null) { _, oldValue, newValue ->

    }
        private set
    override fun readValue() {
        // NOOP
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
       // NOOP
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
       enableNotify(bluetoothGatt)
    }

    override fun updatedValue() {
        // No age check is made here, unlike PowerMeasurement, so every notification replaces
        // vectorData.
        vectorData = CyclingPowerSerializer.readVector(bgCharacteristic)
    }
}
