package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooSerializer

class EquipmentState internal constructor(override val service: Service): Characteristic(service, "EquipmentState") {

    companion object {
        const val UUID = "a026e01e-0a7d-4ab3-97fa-f1500f9feb8b"
    }

     /**
      * Nothing in this class assigns response, since updatedValue does nothing. Any value must be
      * set by outside code through the public setter.
      */
     var response: WahooSerializer.EquipmentStateResponse? = null

    protected override fun readValue() { }

    /** To be implemented if notify or indicate is required */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { }

    /** To be implemented if notify or indicate is required */
    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    override fun updatedValue() { }
}
