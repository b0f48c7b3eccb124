/*
 * Writes resistance commands to the trainer: each setter serializes its arguments, writes the
 * bytes and returns them to the caller. Most messages come from EliteTrainerSerializer, while
 * rider weight is built here as raw bytes. Reading the characteristic only reports it as
 * identified, and notify, indicate and updatedValue do nothing.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.elite

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.elite.EliteTrainerSerializer
import com.galnenix.sensors.ble.services.indoorbike.elite.EliteTrainerService

class ETControlPoint(override val service: EliteTrainerService) : Characteristic(service, "ET Control Point") {

    companion object {
        const val UUID="347B0010-7635-408B-8918-8FF3949CE592"
    }
    override fun readValue() {
        onFeaturesIdentified(this)
    }

    fun setTargetPower(watts: Int) : ByteArray {
        val message = EliteTrainerSerializer.setTargetPower(watts)
        writeValue(message)
        return message
    }

    fun setBrakeLevel(level: Double) : ByteArray {
        val message = EliteTrainerSerializer.setBrakeLevel(level)
        writeValue(message)
        return message
    }

    /**
     *
     * @return byte message
     */
    fun setSimulationMode(grade: Double, crr: Double, wrc: Double, windSpeedKPH: Double = 0.0, draftingFactor: Double = 1.0) : ByteArray {
        // The defaults pass no wind and a drafting factor of 1.0.
        val message = EliteTrainerSerializer.setSimulationMode(grade, crr, wrc, windSpeedKPH, draftingFactor)
        writeValue(message)
        return message
    }

    fun setRiderWeight(riderKG: Int, bikeKG: Int): ByteArray {
        // toByte keeps the low 8 bits, so a value of 300 is sent as 44; rider weight comes first,
        // then bike weight.
        val message = byteArrayOf(riderKG.toByte(), bikeKG.toByte())
        writeValue(message)
        return message
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        //Do nothing
    }

    override fun updatedValue() {
        //Nothing to do
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
        //Do nothing
    }
}
