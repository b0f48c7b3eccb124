package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooSerializer
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooService

open class EquipmentType internal constructor(override val service: WahooService): Characteristic(service, "EquipmentType") {

    companion object {
        const val UUID = "a026e01f-0a7d-4ab3-97fa-f1500f9feb8b"
    }

    /**
     * The setter is private, so only this class may assign response. Subclasses that override
     * updatedValue cannot fill it, and the code shown never sets it.
     */
    var response: WahooSerializer.EquipmentTypeResponse? = null
        private set

    protected override fun readValue() { }

    /** To be implemented if notify or indicate is required */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { }

    /** To be implemented if notify or indicate is required */
    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    override fun updatedValue() { }
}
