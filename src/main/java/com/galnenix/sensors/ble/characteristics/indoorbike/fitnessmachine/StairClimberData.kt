/*
 * Registers the Stair Climber Data characteristic of a FitnessMachineService under the name
 * StairClimberData. All four overrides have empty bodies, so no incoming value is kept.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService

open class StairClimberData(override val service: FitnessMachineService) : Characteristic(service, "StairClimberData") {


    override fun updatedValue() {

    }

    override fun readValue() {

    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    override fun notify(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        /**
         * The 16-bit number 0x2AD0 placed in the Bluetooth base UUID.
         */
        const val UUID = "00002ad0-0000-1000-8000-00805f9b34fb"
    }

}
