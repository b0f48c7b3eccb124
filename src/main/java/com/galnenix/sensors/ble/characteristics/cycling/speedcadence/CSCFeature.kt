/*
 * Holds the speed and cadence sensor's feature list, which is filled only when readValue parses
 * the characteristic and then hands this object to onFeaturesIdentified; updatedValue, notify and
 * indicate do nothing.
 */
package com.galnenix.sensors.ble.characteristics.cycling.speedcadence

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceSerializer
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceService

class CSCFeature(override val service: CyclingSpeedCadenceService): Characteristic(service, "CSCFeature"){

    /**
     * Stays empty until readValue has run at least once.
     */
    var supportFeatures: List<CyclingSpeedCadenceSerializer.Features.Feature> = emptyList()
        private set

    override fun updatedValue() {

    }

    override fun readValue() {
        supportFeatures = CyclingSpeedCadenceSerializer.readFeatures(bgCharacteristic)
        // Called after the assignment so the listener sees the parsed list.
        onFeaturesIdentified(this)
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {

    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        /**
         * Full 128-bit form of a 16-bit assigned number on the Bluetooth base UUID.
         */
        const val UUID = "00002a5c-0000-1000-8000-00805f9b34fb"
    }
}
