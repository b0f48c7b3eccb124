/*
 * Holds an out-of-range flag that the trainer notifies. notify enables notifications, and each
 * update parses the new value with EliteTrainerSerializer. The flag can be read from outside but
 * changes only here.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.elite

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.elite.EliteTrainerSerializer
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService

class OutOfRange(override val service: TacxService) : Characteristic(service, "Out Of Range") {

    companion object {
        const val UUID = "347B0011-7635-408B-8918-8FF3949CE592"
    }

    var outOfRange = false
        private set

    override fun readValue() {
        onFeaturesIdentified(this)
    }

    override fun updatedValue() {
        // A value that fails to parse sets false, clearing any earlier true.
        outOfRange = EliteTrainerSerializer.readOutOfRangeValue(bgCharacteristic) ?: false
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        enableNotify(bluetoothGatt)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }
}
