/*
 * Decodes a cycling speed and cadence sensor's characteristics. The measurement characteristic
 * becomes a timestamped CyclingMeasurementData, and the feature characteristic becomes one support
 * flag per FeaturesTypes entry. Both readers accept a null characteristic and read little-endian
 * unsigned fields through getIntValue. The object keeps no state, so calls can come in any order.
 */
package com.galnenix.sensors.ble.services.cycling.speedcadence

import android.bluetooth.BluetoothGattCharacteristic

import com.galnenix.sensors.ble.services.cycling.CyclingSerializer

object CyclingSpeedCadenceSerializer {

    /**
     * Read the measurement from the Characteristic and return a new instance of CyclingMeasurementData
     */
    fun readMeasurement(bgCharacteristic: BluetoothGattCharacteristic?): CyclingSerializer.CyclingMeasurementData {
        // The result is created first so that a null or empty characteristic still returns an
        // object, with only its timestamp set below.
        val value = CyclingSerializer.CyclingMeasurementData()
        if (bgCharacteristic?.value != null && bgCharacteristic.value.isNotEmpty()) {

            // read flags
            val flags = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            // bit 0: wheel revolution data present, bit 1: crank revolution data present
            val hasWheelData = (flags and 0x0001) == 0x0001
            val hasCrankData = (flags and 0x0002) == 0x0002
            // Blocks follow the single flag byte in fixed order, so offset moves past each present
            // block; with flags 0x03 wheel data fills bytes 1 to 6 and crank data starts at 7,
            // while with flags 0x02 crank data starts at 1.
            var offset = 1
            if (hasWheelData) {
                val cumulativeWheelRevolutions = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, offset)
                val lastWheelEventTime = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset+4)
                value.cumulativeWheelRevolutions = cumulativeWheelRevolutions
                value.lastWheelEventTime = lastWheelEventTime
                offset += 6
            }

            if (hasCrankData) {
                val cumulativeCrankRevolutions = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset)
                val lastCrankEventTime = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset+2)

                value.cumulativeCrankRevolutions = cumulativeCrankRevolutions
                value.lastCrankEventTime = lastCrankEventTime
            }
        }
        value.timestamp = System.currentTimeMillis()

        return value
    }

    /**
     * Read the supported features from the Characteristic and return them as a list of Feature
     */
    fun readFeatures(bgCharacteristic: BluetoothGattCharacteristic?): List<Features.Feature> {
        val features = mutableListOf<Features.Feature>()
        if (bgCharacteristic?.value == null) return features
        if (bgCharacteristic.value.isEmpty()) return features

        // Each enum mask is tested against this 16-bit value; 0x0003 reports wheel and crank data
        // supported and multiple sensor locations not supported.
        val featuresIntValue = bgCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)

        FeaturesTypes.values().forEach {
            features.add(Features.Feature(it, (featuresIntValue and it.mask) != 0))
        }

        return features
    }

    /**
     * Counts elapsed units on a counter that wraps at max: with max 65536, old 65000 and current
     * 100, old is larger, so the result is 65536 - 65000 + 100 = 636.
     */
    private fun deltaWithRollover(current: Long, old: Long, max: Long): Long {
        return if (old>current) {
            max - old + current
        }
        else {
            current - old
        }
    }

    enum class FeaturesTypes(val mask: Int) {
        WHEEL_REVOLUTION_DATA_SUPPORTED(0x0001),
        CRANK_REVOLUTION_DATA_SUPPORTED(0x0002),
        MULTIPLE_SENSOR_LOCATIONS_SUPPORTED(0x0004)
    }

    data class Features(val features: List<Feature>) {
        data class Feature(val type: FeaturesTypes, val support: Boolean)
    }

    enum class MeasurementFlags(mask: Int) {
        WHEEL_REVOLUTION_DATA_PRESENT(0x0001),
        CRANK_REVOLUTION_DATA_PRESENT(0x0002)
    }
}
