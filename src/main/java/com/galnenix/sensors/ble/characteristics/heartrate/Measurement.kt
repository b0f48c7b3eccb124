/*
 * Turns heart-rate measurement updates into an integer. updatedValue decodes the characteristic
 * through HeartRateSerializer, stores the result in currentMeasurement, and then calls
 * onUpdatedHearRateData and the base onUpdatedValue in that order. notify enables notifications
 * and then reports this characteristic through onFeaturesIdentified.
 */
package com.galnenix.sensors.ble.characteristics.heartrate

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.heartrate.HeartRateSerializer
import com.galnenix.sensors.ble.services.heartrate.HeartRateService

class Measurement(override val service: HeartRateService) : Characteristic(service, "Measurement") {

    companion object {
        @Suppress("ObjectPropertyName")
        const val UUID = "00002a37-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Starts at 0, so reads before the first update return 0.
     */
    var currentMeasurement = 0
    /**
     * Defaults to a no-op so that updatedValue can call it before any listener is assigned.
     */
    var onUpdatedHearRateData: (Int) -> Unit = { _ -> }

    override fun readValue() {
    }

    override fun updatedValue() {
        this.currentMeasurement = HeartRateSerializer.readMeasurement(this.bgCharacteristic)
        // The field is stored before this call, so a listener that reads currentMeasurement sees
        // the new value.
        this.onUpdatedHearRateData(this.currentMeasurement)

        this.onUpdatedValue()
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        this.enableNotify(bluetoothGatt)
        this.onFeaturesIdentified(this)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
    }
}
