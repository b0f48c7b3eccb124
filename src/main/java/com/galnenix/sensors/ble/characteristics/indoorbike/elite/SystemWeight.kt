/*
 * Represents a characteristic of the trainer service that only reports itself as identified when
 * read. Notify, indicate and value updates do nothing. UUID is its identifier.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.elite

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService

class SystemWeight(override val service: TacxService) : Characteristic(service, "System Weight") {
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
        const val UUID = "347B0018-7635-408B-8918-8FF3949CE592"
    }
}
