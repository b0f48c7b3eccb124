/*
 * Sends hub height and tilt commands to a trainer control point.
 * WahooAdvancedFitnessMachineSerializer builds each command's bytes, and they are written with the
 * no-response write type, so no write acknowledgement is awaited. Notifications are enabled, but
 * updatedValue ignores incoming values, so replies to the get requests are not decoded here. Each
 * method returns nothing to its caller.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.Service
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooAdvancedFitnessMachineSerializer

/**
 * Takes any Service rather than a specific service subtype.
 */
class AdvancedTrainerControlPoint internal constructor(override val service: Service): Characteristic(service, "Advanced Trainer Control Point") {

    companion object {
        const val UUID: String = "A026E037-0A7D-4AB3-97FA-F1500F9FEB8B"
    }

    protected override fun readValue() { }

    override fun updatedValue() { }

    /** Set up notifications */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { enableNotify(bluetoothGatt) }

    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    fun getHubHeight() {
        this.writeValue(WahooAdvancedFitnessMachineSerializer.getHubHeight().data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
    }

    // value in millimeters
    fun setHubHeight(millimeters: Int) {
        // The millimeter value goes to the serializer unchanged, with no range check in this
        // class.
        this.writeValue(WahooAdvancedFitnessMachineSerializer.setHubHeight(millimeters).data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
    }

    fun getTargetTilt() {
        this.writeValue(WahooAdvancedFitnessMachineSerializer.getTargetTilt().data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
    }

    fun setTargetTilt(grade: Double) {
        // The grade goes to the serializer as given; this class neither converts nor validates it.
        this.writeValue(WahooAdvancedFitnessMachineSerializer.setTargetTilt(grade).data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
    }

    fun getTiltMode() {
        this.writeValue(WahooAdvancedFitnessMachineSerializer.getTiltMode().data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
    }

    /**
     * Like the other getters, this only writes a request; any answer would arrive through
     * notifications.
     */
    fun getTiltLimits() {
        this.writeValue(WahooAdvancedFitnessMachineSerializer.getTiltLimits().data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
    }

}
