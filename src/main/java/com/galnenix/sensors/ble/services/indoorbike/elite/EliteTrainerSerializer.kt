/*
 * Encodes control commands for a trainer and reads one status flag. Each setter returns a byte
 * array whose first byte picks the mode (0 target power, 1 brake level, 2 simulation), followed by
 * its parameters, with multi-byte values sent low byte first.
 */
package com.galnenix.sensors.ble.services.indoorbike.elite

import android.bluetooth.BluetoothGattCharacteristic
import kotlin.math.min
import kotlin.math.round

object EliteTrainerSerializer {
    fun setTargetPower(watts: Int): ByteArray {
        // Power is capped only from above, at 4000 W. For example, 300 W encodes as 0, 0x2C, 0x01.
        val finalWatts = min(watts, 4000)
        return byteArrayOf(
            0.toByte(),
            (finalWatts and 0xFF).toByte(),
            ((finalWatts shr 8) and 0xFF).toByte(),
        )
    }

    fun setBrakeLevel(level: Double): ByteArray {
        // The level is clamped to 0..1 and scaled to 0..200, so 0.5 sends 100. round() rounds halves
        // to even.
        val lvl =level.coerceAtMost(1.0).coerceAtLeast(0.0) * 200.0
        return byteArrayOf(
            1.toByte(),
            round(lvl).toInt().toByte(),
        )
    }

    fun setSimulationMode(grade: Double, crr: Double, wrc: Double, windSpeedKPH: Double = 0.0, draftingFactor: Double = 1.0): ByteArray {
        // The grade is offset by 200 and scaled by 100, so grade 0.05 gives 20500, sent as 0x14,
        // 0x50. Crr, wrc and drafting are divided by their step sizes, truncated, and only their
        // low byte is kept.
        val gradeVal = (200 + (grade * 100.0)) * 100.0
        val crrVal = crr / 0.00005
        val wrcVal = wrc / 0.01
        // The speed is truncated, clamped to -127..128 and shifted by 127, so 0 km/h sends 127 and
        // the byte spans 0..255.
        val windVal = windSpeedKPH.toInt().coerceAtMost(128).coerceAtLeast(-127) + 127
        val draftingVal = draftingFactor / 0.01
        return byteArrayOf(
            2.toByte(), // sim mode
            (gradeVal.toInt() and 0xFF).toByte(),
            ((gradeVal.toInt() shr 8) and 0xFF).toByte(), // gradient to 0.01%
            (crrVal.toInt() and 0xFF).toByte(), // crr value
            (wrcVal.toInt() and 0xFF).toByte(), // CW value
            (windVal and 0xFF).toByte(), // wind speed km
            (draftingVal.toInt() and 0xFF).toByte() // drafting factor
        )
    }

    /**
     * Returns null for a null characteristic. Otherwise it returns true only when the value
     * exists, is non-empty and starts with 0xFF.
     */
    fun readOutOfRangeValue(bgCharacteristic: BluetoothGattCharacteristic?): Boolean? {
        return bgCharacteristic?.let {
            (bgCharacteristic.value != null && bgCharacteristic.value.isNotEmpty() && bgCharacteristic.value[0] == 0xFF.toByte())
        }
    }
}
