package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooSerializer

class ControlPoint internal constructor(override val service: Service): Characteristic(service, "ControlPoint") {

    companion object {
        const val UUID = "a026e028-0a7d-4ab3-97fa-f1500f9feb8b"
    }

     /**
      * response has a public setter and updatedValue is empty, so nothing in this class fills it.
      * It stays null unless assigned from outside.
      */
     var response: WahooSerializer.ControlPointResponse? = null

    protected override fun readValue() { }

    /** To be implemented if notify or indicate is required */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { }

    /** To be implemented if notify or indicate is required */
    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    override fun updatedValue() { }
}
