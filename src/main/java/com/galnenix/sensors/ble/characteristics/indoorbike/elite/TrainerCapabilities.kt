/*
 * Represents a characteristic of the trainer service whose one action is reporting itself as
 * identified when read. Notify, indicate and value updates are left empty. UUID holds its
 * identifier.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.elite

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService

class TrainerCapabilities(override val service: TacxService) : Characteristic(service, "Trainer Capabilities") {
    override fun readValue() {
        onFeaturesIdentified(this)
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        /**nothing*/
    }

    override fun updatedValue() {
        /**nothing*/
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
        /**nothing*/
    }

    companion object {
        const val UUID = "347B0019-7635-408B-8918-8FF3949CE592"
    }
}
