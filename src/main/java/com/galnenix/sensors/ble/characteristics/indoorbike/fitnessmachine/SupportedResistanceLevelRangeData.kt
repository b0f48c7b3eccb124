/*
 * Holds the machine's supported resistance level range. readValue parses the characteristic's
 * current bytes through SupportedResistanceLevelRangeResponse and keeps the result, replacing any
 * earlier one. The other overrides have empty bodies, so only a read refreshes it.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer.SupportedResistanceLevelRangeResponse
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService

open class SupportedResistanceLevelRangeData(override val service: FitnessMachineService) : Characteristic(service, "SupportedResistanceLevelRangeData") {


    override fun updatedValue() {

    }

    /**
     * Null until readValue has run; after that it holds whatever the parser returned for the
     * latest read, which may itself be null.
     */
    var response: SupportedResistanceLevelRangeResponse? = null
    override fun readValue() {
        // The bytes are viewed as unsigned, and a missing bgCharacteristic or value makes the safe
        // calls pass null to the parser.
        response = SupportedResistanceLevelRangeResponse.readSupportedResistanceLevelRangeResponse(bgCharacteristic?.value?.toUByteArray())
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    override fun notify(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        const val UUID = "00002ad6-0000-1000-8000-00805f9b34fb"
    }

}
