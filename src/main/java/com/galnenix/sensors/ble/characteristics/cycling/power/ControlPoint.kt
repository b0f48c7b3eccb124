/*
 * Sends trainer commands to the Cycling Power control point. Each trainer method asks
 * CyclingPowerSerializer to encode one command, writes those bytes through the inherited
 * writeValue and returns the same array to the caller. Reading, indication, notification and value
 * updates are all left empty, so this characteristic only sends and never decodes a response.
 */
package com.galnenix.sensors.ble.characteristics.cycling.power

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService

class ControlPoint(override val service: CyclingPowerService) : Characteristic(service, "ControlPoint") {
    override fun readValue() {
        // NOOP
    }
    override fun indicate(bluetoothGatt: BluetoothGatt) {
        // NOOP
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        // NOOP
    }

    override fun updatedValue() {
        // NOOP
    }
    /**
     * The returned array is the exact object handed to writeValue, so the caller sees the bytes
     * that were sent; the encoding of fpScale is decided entirely by the serializer.
     */
    fun trainerSetResistanceMode(fpScale: Double): ByteArray {
        val write = CyclingPowerSerializer.trainerSetResistanceMode(fpScale)
        writeValue(write)
        return write
    }

    fun trainerSetErgMode(usWatts: Int): ByteArray {
        val write = CyclingPowerSerializer.trainerSetErgMode(usWatts)
        writeValue(write)
        return write
    }

    fun trainerSetStandardMode(levelType: CyclingPowerSerializer.WFBikeTrainerLevelType): ByteArray {
        val write = CyclingPowerSerializer.trainerSetStandardMode(levelType)
        writeValue(write)
        return write
    }
    companion object {
        /**
         * This is the 16-bit identifier 0x2A66 expanded onto the Bluetooth base UUID, and the
         * service uses it to match this characteristic.
         */
        public const val UUID: String = "00002a66-0000-1000-8000-00805f9b34fb"
    }
}
