/*
 * Decodes and encodes byte payloads for the standard Bluetooth heart rate characteristics. It
 * handles sensor location, the measurement's heart rate value, and the reset command for the
 * control point. Each reader takes a possibly null characteristic and reads its current value
 * bytes, so it reflects whatever was last read or notified.
 */
package com.galnenix.sensors.ble.services.heartrate

import android.bluetooth.BluetoothGattCharacteristic

object HeartRateSerializer {
    enum class BodySensorLocationType(val rawValue: Byte) {
        OTHER(0),
        CHEST(1),
        WRIST(2),
        FINGER(3),
        HAND(4),
        EARLOBE(5),
        FOOT(6);

        companion object {
            /**
             * Any byte outside 0..6 maps to OTHER rather than failing, so a raw value of 9 yields
             * OTHER.
             */
            operator fun invoke(rawValue: Byte) = BodySensorLocationType.values().firstOrNull { it.rawValue == rawValue } ?: OTHER
        }
    }

    enum class ContactStatus {
        NOTSUPPORTED,
        NOTDETECTED,
        DETECTED
    }

    data class MeasurementData(
        var heartRate: Short = 0,
        var contactStatus: ContactStatus,
        var energyExpended: Int,
        var rrIntervals: Array<Int> = arrayOf())

    @Suppress("unused")
    fun readSensorLocation(bgCharacteristic: BluetoothGattCharacteristic?): BodySensorLocationType? {
        return bgCharacteristic?.let {
            val value: ByteArray = it.value
            // An empty payload yields null instead of an index error.
            if (value.isNotEmpty())
                BodySensorLocationType(bgCharacteristic.value[0])
            else
                null
        }
    }

    /**
     * Returns -1 for a null characteristic. Otherwise it reads the flags byte at offset 0 and the
     * heart rate from offset 1, in little-endian order when 16 bits wide. For example, bytes 01 48
     * 00 give 72, and bytes 00 48 give 72 too.
     */
    fun readMeasurement(bgCharacteristic: BluetoothGattCharacteristic?): Int {
        return bgCharacteristic?.let { bgChara ->
            val flags: Int = bgChara.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            // Bit 0 of the flags tells whether the heart rate value is 8 or 16 bits wide
            val hearRateValueFormat = if ((flags and 0x01) != 0) BluetoothGattCharacteristic.FORMAT_UINT16 else BluetoothGattCharacteristic.FORMAT_UINT8
            val heartRate: Int = bgChara.getIntValue(hearRateValueFormat, 1)
            heartRate
        } ?: -1
    }

    @Suppress("unused")
    fun writeResetEnergyExpended(): ByteArray = byteArrayOf(0x01)
}
