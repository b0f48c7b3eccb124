/*
 * Builds and parses the 10-byte control frames of the CycleOps trainer protocol. A frame starts
 * with the header bytes 00 10, then carries a mode byte and two little-endian 16-bit parameters.
 * setControlMode produces the command bytes, and readResponse checks a received frame's length and
 * header before mapping its raw bytes back to enum values.
 */
package com.galnenix.sensors.ble.services.indoorbike.cycleops

import android.bluetooth.BluetoothGattCharacteristic

object CycleOpsSerializer {

    enum class ControlMode(val value: Byte) {
        HEADLESS(0),
        MANUAL_POWER(1),
        MANUAL_SLOPE(2),
        POWER_RANGE(3),
        WARM_UP(4),
        ROLL_DOWN(5)
    }

    enum class ControlStatus(val value: Byte) {
        SPEED_OKAY(0),
        SPEED_UP(1),
        SPEED_DOWN(2),
        ROLL_DOWN_INITIALIZING(3),
        ROLL_DOWN_IN_PROCESS(4),
        ROLL_DOWN_PASSED(5),
        ROLL_DOWN_FAILED(6)
    }

    data class Response(
        var mode: ControlMode = ControlMode.HEADLESS,
        var status: ControlStatus = ControlStatus.SPEED_OKAY,
        var parameter1: Short = 0,
        var parameter2: Short = 0
    )

    /**
     * Only the low 16 bits of each parameter are kept. MANUAL_POWER with parameter1 = 250 gives 00
     * 10 01 FA 00 00 00 00 00 00.
     */
    fun setControlMode(mode: ControlMode, parameter1: Int = 0, parameter2: Int = 0): ByteArray {
        return byteArrayOf(
            0, 0x10, mode.value,
            (parameter1 and 0xFF).toByte(), ((parameter1 shr 8) and 0xFF).toByte(),
            (parameter2 and 0xFF).toByte(), ((parameter2 shr 8) and 0xFF).toByte(),
            0, 0, 0
        )
    }

    fun readResponse(bgCharacteristic: BluetoothGattCharacteristic?): Response? {
        return bgCharacteristic?.let {
            // Frames shorter than 10 bytes are rejected.
            if (bgCharacteristic.value.size <= 9)
                return@let null
            // A little-endian read of 0x1000 means byte 0 is 00 and byte 1 is 10, the same header
            // setControlMode writes.
            if (bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0) != 0x1000)
                return@let null
            val rawMode = bgCharacteristic.value[2]
            val parameter1 = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3)
            val parameter2 = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 5)
            val rawStatus = bgCharacteristic.value[6]

            // An unknown mode or status byte makes the whole result null.
            ControlMode.values().firstOrNull { it.value == rawMode }?.let mode@ { mode ->
                ControlStatus.values().firstOrNull { it.value == rawStatus }?.let status@ { status ->
                    Response().apply {
                        this.mode = mode
                        this.status = status
                        // toShort keeps the raw 16 bits, so 40000 becomes -25536.
                        this.parameter1 = parameter1.toShort()
                        this.parameter2 = parameter2.toShort()
                    }
                }
            }
        }
    }
}
