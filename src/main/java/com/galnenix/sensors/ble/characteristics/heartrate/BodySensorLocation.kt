/*
 * Holds the heart-rate service's body sensor location. readValue decodes the characteristic
 * through HeartRateSerializer into location, and setBodySensorLocationValue puts a single byte
 * onto the characteristic's local value. Updates, notify and indicate do nothing.
 */
package com.galnenix.sensors.ble.characteristics.heartrate

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.heartrate.HeartRateSerializer
import com.galnenix.sensors.ble.services.heartrate.HeartRateService

class BodySensorLocation(override val service: HeartRateService) : Characteristic(service, "BodySensorLocation") {

    companion object {
        @Suppress("ObjectPropertyName")
        const val UUID = "00002a38-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Stays null until readValue has run.
     */
    var location: HeartRateSerializer.BodySensorLocationType? = null

    override fun readValue() {
        this.location = HeartRateSerializer.readSensorLocation(this.bgCharacteristic)
    }

    override fun updatedValue() {
        // none
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        // none
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
        // none
    }

    fun setBodySensorLocationValue(location: Int) {
        // toByte keeps only the low 8 bits, so 258 becomes 2. If bgCharacteristic is null, nothing
        // is set, and this method itself sends nothing to the device.
        this.bgCharacteristic?.value = byteArrayOf(location.toByte())
    }
}
