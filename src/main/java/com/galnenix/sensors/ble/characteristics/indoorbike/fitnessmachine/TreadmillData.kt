/*
 * Declares the treadmill data characteristic of the fitness machine service, with its read,
 * notify, indicate and update hooks all empty, so it never subscribes, reads or parses values.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService

/**
 * The class is open, so a subclass can override these empty hooks.
 */
open class TreadmillData internal constructor(override val service: FitnessMachineService):
        Characteristic(service, "TreadmillData") {

    companion object {
        const val UUID = "00002acd-0000-1000-8000-00805f9b34fb"
    }

    protected override fun readValue() { }

    protected override fun notify(bluetoothGatt: BluetoothGatt) { }

    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    protected override fun updatedValue() { }
}
