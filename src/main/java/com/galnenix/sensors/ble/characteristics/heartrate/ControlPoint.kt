package com.galnenix.sensors.ble.characteristics.heartrate

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.heartrate.HeartRateSerializer
import com.galnenix.sensors.ble.services.heartrate.HeartRateService

class ControlPoint(override val service: HeartRateService) : Characteristic(service, "ControlPoint") {

    companion object {
        @Suppress("ObjectPropertyName")
        const val UUID = "00002a39-0000-1000-8000-00805f9b34fb"
    }

    override fun readValue() {
        // none
    }

    override fun updatedValue() {
        // none
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        // Notification is the only mode enabled here; reads and indications are no-ops.
        this.enableNotify(bluetoothGatt)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
        // none
    }

    /**
     * Reset the Expended Energy field of the Heart Rate Measurement characteristic
     */
    fun resetEnergyExpended() {
        // Writes the reset to the sensor; does nothing without bgCharacteristic or a connection.
        this.writeValue(HeartRateSerializer.writeResetEnergyExpended())
    }
}
