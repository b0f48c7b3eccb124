package com.galnenix.sensors.ble.characteristics.indoorbike.tacx

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxSerializer
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService

/**
 * Used for outgoing commands only. readValue and updatedValue are empty, so nothing received on
 * this characteristic is decoded.
 */
class FECWrite internal constructor(override val service: TacxService): Characteristic(service, "FEC Write") {

    companion object {
        const val UUID = "6e40fec3-b5a3-f393-e0a9-e50e24dcca9e"
    }

    /** No op */
    protected override fun readValue() { }

    protected override fun updatedValue() { }

    /** Set up notifications */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { enableNotify(bluetoothGatt) }

    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    /**
     * @param   crwKgM  in kg/m
     * @param   windSpeedKPH   wind speed in kph
     * @param   draftingFactor  drafting factor
     * @return  Returns the data sent to the bike as a byte array
     */
    fun sendWindResistance(crwKgM: Double, windSpeedKPH: Double, draftingFactor: Double): ByteArray {
        // The packet is serialised once, and the same array is both written and returned, so
        // callers see exactly the bytes sent. The return value does not tell whether the write
        // succeeded.
        val packet = TacxSerializer.sendWindResistance(crwKgM, windSpeedKPH, draftingFactor)
        writeValue(packet)
        return packet
    }

    /**
     * @param   grade              grade
     * @param   crr                rolling resistance coefficient
     * @return  Returns the data sent to the bike as a byte array
     */
    fun sendTrackResistance(grade: Double, crr: Double): ByteArray {
        val packet = TacxSerializer.sendTrackResistance(grade, crr)
        writeValue(packet)
        return packet
    }

    /**
     * @param   watts   target power in watts
     * @return  Returns the data sent to the bike as a byte array
     */
    fun sendTargetPower(watts: Int): ByteArray {
        val packet = TacxSerializer.sendTargetPower(watts)
        writeValue(packet)
        return packet
    }

    /**
     * @param   percent resistance in percent
     * @return  Returns the data sent to the bike as a byte array
     */
    fun sendBasicResistance(percent: Double): ByteArray {
        val packet = TacxSerializer.sendBasicResistance(percent)
        writeValue(packet)
        return packet
    }
}
