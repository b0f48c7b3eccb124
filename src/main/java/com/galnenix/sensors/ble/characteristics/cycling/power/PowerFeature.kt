/*
 * Reads the Cycling Power feature characteristic and keeps the decoded list of supported features.
 * readValue decodes bgCharacteristic through CyclingPowerSerializer.readFeatures, stores the list
 * and then hands this object to onFeaturesIdentified.
 */
package com.galnenix.sensors.ble.characteristics.cycling.power

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService

class PowerFeature(override val service: CyclingPowerService) : Characteristic(service, "PowerFeature") {

    /**
     * Stays empty until readValue runs, and only this class can replace it.
     */
    var supportFeatures: List<CyclingPowerSerializer.PowerFeatures.PowerFeature> = emptyList()
        private set

    override fun readValue() {
        supportFeatures = CyclingPowerSerializer.readFeatures(bgCharacteristic)
        // Called after the assignment, so the callback already sees the new list in
        // supportFeatures.
        onFeaturesIdentified(this)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
    }

    override fun updatedValue() {
        // NOOP
    }

    companion object {
        public const val UUID: String = "00002a65-0000-1000-8000-00805f9b34fb"
    }
}
