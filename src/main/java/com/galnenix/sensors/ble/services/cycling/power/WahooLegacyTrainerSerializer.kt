/*
 * Builds control commands for a legacy trainer characteristic as byte arrays and decodes the
 * trainer's replies back into an opcode. Each command is an opcode byte followed by its
 * parameters, packed as little-endian 16-bit fields. The builders are pure functions with no
 * shared state. The caller writes the returned bytes and later passes the characteristic to
 * readResponse.
 */
package com.galnenix.sensors.ble.services.cycling.power

import android.bluetooth.BluetoothGattCharacteristic

import timber.log.Timber

import kotlin.math.max
import kotlin.math.min

object WahooLegacyTrainerSerializer {

    /**
     * Holds only the opcode the device echoed; the result byte is not kept.
     */
    data class Response(var operationCode: OperationCode)

    enum class OperationCode(val code: Byte) {
        UNLOCK(0x20.toByte()),
        SET_RESISTANCE_MODE(0x40.toByte()),
        SET_STANDARD_MODE(0x41.toByte()),
        SET_ERG_MODE(0x42.toByte()),
        SET_SIM_MODE(0x43.toByte()),
        SET_SIM_CRR(0x44.toByte()),
        SET_SIM_WIND_RESISTANCE(0x45.toByte()),
        SET_SIM_GRADE(0x46.toByte()),
        SET_SIM_WIND_SPEED(0x47.toByte()),
        SET_WHEEL_CIRCUMFERENCE(0x48.toByte());

        companion object {
            /**
             * Scans all the codes in order and returns null for any byte that matches none of
             * them.
             */
            fun getOperationByCode(code: Byte): OperationCode? {
                return values().firstOrNull { it.code == code }
            }
        }
    }

    fun unlockCommand(): ByteArray {
        return arrayOf(OperationCode.UNLOCK.code, 0xEE.toByte(), 0xFC.toByte()).toByteArray()
    }

    fun setResistanceMode(resistance: Double): ByteArray {
        // Maps resistance inversely onto 14 bits. For example, 0.25 gives 0.75 * 16383 = 12287.25,
        // which truncates to 12287 (0x2FFF) and is sent as 0xFF then 0x2F. The input is not
        // clamped.
        val value: Int = ((1.0 - resistance) * 0x3FFF).toInt()
        val lowerBits: Byte = (value and 0xFF).toByte()
        val higherBits: Byte = ((value shr 8) and 0xFF).toByte()
        return arrayOf(OperationCode.SET_RESISTANCE_MODE.code, lowerBits, higherBits).toByteArray()
    }

    fun setStandardMode(level: Byte): ByteArray {
        return arrayOf(OperationCode.SET_STANDARD_MODE.code, level).toByteArray()
    }

    fun setErgMode(watts: Int): ByteArray {
        // Low byte first: 250 W becomes 0xFA, 0x00, and any bits above 16 are dropped.
        val lowerBits: Byte = (watts and 0xFF).toByte()
        val higherBits: Byte = ((watts shr 8) and 0xFF).toByte()
        return arrayOf(OperationCode.SET_ERG_MODE.code, lowerBits, higherBits).toByteArray()
    }

    fun setSimMode(weigth: Double, rollingResistanceCoefficient: Double, windResistanceCoefficient: Double): ByteArray {
        // Weight is clamped to 0..655.35 and scaled by 100, so 75.0 becomes 7500 (0x1D4C), sent as
        // 0x4C, 0x1D. The coefficients are capped at 65.535 before the scale by 1000 and floored
        // at zero after it, which keeps every field within 16 bits.
        val weightInt: Int = (max(0.0, min(655.35, weigth)) * 100).toInt()
        val crrInt: Int = max(0.0, min(65.535, rollingResistanceCoefficient) * 1000).toInt()
        val windCoeffInt: Int = max(0.0, min(65.535, windResistanceCoefficient) * 1000).toInt()

        return arrayOf(OperationCode.SET_SIM_MODE.code, (weightInt and 0xFF).toByte(), ((weightInt shr 8) and 0xFF).toByte(), (crrInt and 0xFF).toByte(),
                ((crrInt shr 8) and 0xFF).toByte(), (windCoeffInt and 0xFF).toByte(), ((windCoeffInt shr 8) and 0xFF).toByte()).toByteArray()
    }

    fun setSimCRR(rollingResistanceCoefficient: Double): ByteArray {
        val crrInt: Int = (max(0.0, min(65.535, rollingResistanceCoefficient) * 1000)).toInt()
        return arrayOf(OperationCode.SET_SIM_CRR.code, (crrInt and 0xFF).toByte(), ((crrInt shr 8) and 0xFF).toByte()).toByteArray()
    }

    fun setSimWindResistance(windResistanceCoefficient: Double): ByteArray {
        val windResistanceInt: Int = (max(0.0, min(65.535, windResistanceCoefficient) * 1000)).toInt()
        return arrayOf(OperationCode.SET_SIM_WIND_RESISTANCE.code, (windResistanceInt and 0xFF).toByte(), ((windResistanceInt shr 8) and 0xFF).toByte()).toByteArray()
    }

    // Grade is clamped to [-1, 1] and mapped onto the unsigned 16-bit range
    fun setSimGrade(grade: Double): ByteArray {
        // Example: a grade of 0.05 gives 1.05 * 65535 / 2 = 34405.875, which truncates to 34405. A
        // grade of -1 gives 0, and 1 gives 65535.
        val gradeInt: Int = ((min((1.0), max((-1.0), grade)).plus((1.0))) * 65535 / 2.0).toInt()
        return arrayOf(OperationCode.SET_SIM_GRADE.code, (gradeInt and 0xFF).toByte(), ((gradeInt shr 8) and 0xFF).toByte()).toByteArray()
    }

    // Wind speed is clamped to +/-32.767 m/s and offset so it fits an unsigned 16-bit value
    fun setSimWindSpeed(metersPerSecond: Double): ByteArray {
        // The lower bound of -32.767 maps to 0. toInt truncates, so any fraction of a milli-unit
        // is dropped.
        val windSpeedInt: Int = ((max(-(32.767), min((32.767), metersPerSecond)) + (32.767)) * (1000)).toInt()
        return arrayOf(OperationCode.SET_SIM_WIND_SPEED.code, (windSpeedInt and 0xFF).toByte(), ((windSpeedInt shr 8) and 0xFF).toByte()).toByteArray()
    }

    fun setWheelCircumference(millimeters: Double): ByteArray {
        // Only negative input is clamped. For example, 2096 mm becomes 20960 (0x51E0), sent as
        // 0xE0, 0x51, while values above 6553.5 mm lose their upper bits.
        val wheelCircumferenceInt: Int = (max(0.0, millimeters) * 10).toInt()
        return arrayOf(OperationCode.SET_WHEEL_CIRCUMFERENCE.code, (wheelCircumferenceInt and 0xFF).toByte(), ((wheelCircumferenceInt shr 8) and 0xFF).toByte()).toByteArray()
    }

    fun readResponse(bgCharacteristic: BluetoothGattCharacteristic?): Response? {
        // Byte 0 is read as the result and byte 1 as the opcode. Null comes back for a null
        // characteristic, for fewer than two bytes, or for an unknown opcode, and the result byte
        // only reaches the log.
        if(bgCharacteristic != null && bgCharacteristic.value.size > 1) {
            val response = bgCharacteristic.value[0]
            val operationCode = bgCharacteristic.value[1]
            val op = OperationCode.getOperationByCode(operationCode)
            if(op != null) {
                return Response(op)
            } else {
                Timber.d("Unrecognized Operation Code: $operationCode")
                if(response == 0x01.toByte()) {
                    Timber.d("Success for operation: $operationCode")
                }
            }
        }
        return null
    }
}
