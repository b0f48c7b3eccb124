package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooSerializer

class EquipmentStateName internal constructor(override val service: Service): Characteristic(service, "EquipmentStateName") {

    companion object {
        const val UUID = "a026e020-0a7d-4ab3-97fa-f1500f9feb8b"
    }

     /**
      * response is publicly writable, while updatedValue and readValue are empty. This class
      * therefore never sets it, and it stays null unless assigned elsewhere.
      */
     var response: WahooSerializer.EquipmentStateNameResponse? = null

    protected override fun readValue() { }

    /** To be implemented if notify or indicate is required */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { }

    /** To be implemented if notify or indicate is required */
    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    override fun updatedValue() { }
}
