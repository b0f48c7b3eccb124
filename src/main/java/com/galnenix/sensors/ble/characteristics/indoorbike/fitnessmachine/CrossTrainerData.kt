/*
 * Binds the cross-trainer data characteristic to the fitness machine service under the name
 * "CrossTrainerData". Every override has an empty body, so reads, value updates and notify or
 * indicate requests change no state and enable nothing.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService

open class CrossTrainerData constructor(
    override val service: FitnessMachineService
) : Characteristic(service, "CrossTrainerData") {


    override fun readValue() {

    }

    override fun updatedValue() {

    }

    override fun notify(bluetoothGatt: BluetoothGatt) {

    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        const val UUID = "00002ace-0000-1000-8000-00805f9b34fb"
    }
}
