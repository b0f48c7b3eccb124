package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooSerializer

class Measurement internal constructor(override val service: Service)
    : Characteristic(service, "Measurement") {

    companion object {
        const val UUID = "a026e01d-0a7d-4ab3-97fa-f1500f9feb8b"
    }

     /**
      * updatedValue is empty, so response is not filled here. Because its setter is public, other
      * code may assign it at any time.
      */
     var response: WahooSerializer.MeasurmentResponse? = null

    protected override fun readValue() { }

    /** To be implemented if notify or indicate is required */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { }

    /** To be implemented if notify or indicate is required */
    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    override fun updatedValue() { }
}
