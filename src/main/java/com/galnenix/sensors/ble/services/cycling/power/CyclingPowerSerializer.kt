/*
 * Decodes cycling power sensor data from Bluetooth GATT characteristics into feature lists,
 * measurement records and vector records, and builds the byte commands that set a trainer's mode.
 * Each reader accepts a possibly null characteristic and returns empty or default results when it
 * is missing or too short. A reader takes the flag bits from the start of the value, keeps the
 * matching flag enum entries in declaration order, and then moves a running offset through the
 * optional fields, using each entry's width. Because of this, the order of the flag enums and
 * their mask and width pairs must match the byte layout of the value. The trainer methods put an
 * opcode byte first and follow it with a level ordinal or a little-endian payload.
 */
package com.galnenix.sensors.ble.services.cycling.power

import android.bluetooth.BluetoothGattCharacteristic
import com.galnenix.sensors.ble.services.cycling.CyclingSerializer
import kotlin.experimental.and

object CyclingPowerSerializer {

    /**
     * Size in bytes of the measurement flag field; the signed power value is read right after it,
     * at offset 2.
     */
    private const val FLAGS_WIDTH = 2

    /**
     * Returns one entry per PowerFeatureType whenever the value can be read, with support true
     * where that type's mask bit is set. For example, flags 0x0000000B mark pedal power balance,
     * accumulated torque and crank revolution data as supported. A null characteristic, an empty
     * value or a one-byte value, which neither read can cover, gives an empty list.
     */
    fun readFeatures(bgCharacteristic: BluetoothGattCharacteristic?): List<PowerFeatures.PowerFeature> {
        val rv = mutableListOf<PowerFeatures.PowerFeature>()

        bgCharacteristic?.let {
            if (it.value == null || it.value.isEmpty()) {
                return rv
            }

            // The feature field is 32 bits wide; shorter values fall back to 16 bits
            val flagsInt = it.getIntValue(
                BluetoothGattCharacteristic.FORMAT_UINT32,
                0
            ) ?: it.getIntValue(
                BluetoothGattCharacteristic.FORMAT_UINT16,
                0
            ) ?: return rv

            // Every type is added whether or not its bit is set, so callers see unsupported
            // features as false rather than absent.
            for (flagType in PowerFeatureType.values()) {
                rv.add(PowerFeatures.PowerFeature(flagType, (flagType.mask and flagsInt) != 0))
            }
        }
        return rv
    }

    /**
     * Always returns a record with a fresh timestamp, even when the characteristic is null or too
     * short, so a default instantaneousPower of 0 can stand for missing data.
     */
    fun readMeasurement(bgCharacteristic: BluetoothGattCharacteristic?): PowerCyclingMeasurementData {
        val rv = PowerCyclingMeasurementData()
        bgCharacteristic?.let {
            // A value shorter than two bytes cannot hold the flags, so decoding stops here and
            // only the timestamp gets set.
            if (it.value == null || it.value.isEmpty() || it.value.size < FLAGS_WIDTH) {
                return@let
            }

            val flagsInt = it.getIntValue(
                BluetoothGattCharacteristic.FORMAT_UINT16,
                0
            )

            // Bits with no enum entry, such as 0x02, never enter this list and so never move the
            // offset. The 0x02 bit is read separately as the balance reference.
            val flags = mutableListOf<PowerMeasurementFlagsType>()
            for (flag in PowerMeasurementFlagsType.values()) {
                if (flag.mask and flagsInt != 0) {
                    flags += flag
                }
            }
            // With only the flags present, power stays 0 and no optional field is read.
            if (it.value.size >= FLAGS_WIDTH + 2) {
                rv.instantaneousPower = it.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_SINT16,
                    FLAGS_WIDTH
                )
                // Optional fields start after flags and power. For example, flags 0x0021 in a
                // 9-byte value give the balance byte at 4 and crank data at bytes 5 to 8, ending
                // at 9.
                var dataOffset = FLAGS_WIDTH + 2
                for (flag in flags) {
                    // Stops at the first field that does not fit, because every later field's
                    // position depends on it. Fields already decoded are kept.
                    if (dataOffset + flag.width > it.value.size) {
                        break
                    }
                    // Each branch yields the width it consumed, which is added to the offset for
                    // the next field.
                    dataOffset += when (flag) {
                        PowerMeasurementFlagsType.PEDAL_POWER_BALANCE_PRESENT -> {
                            rv.pedalPowerBalance = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT8,
                                dataOffset
                            )
                            rv.pedalPowerBalanceReference = (flagsInt and 0x02) == 0x02
                            flag.width
                        }
                        PowerMeasurementFlagsType.ACCUMULATED_TORQUE_PRESENT -> {
                            rv.accumulatedTorque = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset
                            )
                            flag.width
                        }
                        PowerMeasurementFlagsType.WHEEL_REVOLUTION_DATA_PRESENT -> {
                            // A 4-byte revolution count followed by a 2-byte event time, which
                            // together make the entry's width of 6.
                            val cumulativeWheelRevolutions = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT32,
                                dataOffset
                            )
                            val lastWheelEventTime = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset + 4
                            )
                            rv.cumulativeWheelRevolutions = cumulativeWheelRevolutions
                            rv.lastWheelEventTime = lastWheelEventTime
                            flag.width
                        }
                        PowerMeasurementFlagsType.CRANK_REVOLUTION_DATA_PRESENT -> {
                            val cumulativeCrankRevolutions = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset
                            )
                            val lastCrankEventTime = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset + 2
                            )
                            rv.cumulativeCrankRevolutions = cumulativeCrankRevolutions
                            rv.lastCrankEventTime = lastCrankEventTime
                            flag.width
                        }
                        PowerMeasurementFlagsType.EXTREME_FORCE_MAGNITUDES_PRESENT -> {
                            rv.maximumForceMagnitude = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_SINT16,
                                dataOffset
                            )
                            rv.minimumForceMagnitude = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_SINT16,
                                dataOffset + 2
                            )
                            flag.width
                        }
                        PowerMeasurementFlagsType.EXTREME_TORQUE_MAGNITUDES_PRESENT -> {
                            rv.maximumTorqueMagnitude = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_SINT16,
                                dataOffset
                            )
                            rv.minimumTorqueMagnitude = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_SINT16,
                                dataOffset + 2
                            )
                            flag.width
                        }
                        PowerMeasurementFlagsType.EXTREME_ANGLES_PRESENT -> {
                            // Three bytes pack two 12-bit angles: the maximum takes byte 0 and the
                            // low nibble of byte 1, and the minimum takes the high nibble of byte
                            // 1 and byte 2. For bytes 0x34, 0x12, 0xAB, the maximum is 0x234 = 564
                            // and the minimum is 0xAB1 = 2737. Masking with 0xFF stops a negative
                            // Byte from sign-extending.
                            val min = ((it.value[dataOffset + 1].toInt() and 0xF0) shr 4) +
                                    ((it.value[dataOffset + 2].toInt() and 0xFF) shl 4)
                            val max = (it.value[dataOffset].toInt() and 0xFF) + ((it.value[dataOffset + 1].toInt() and 0x0F) shl 8)
                            rv.minimumAngle = min
                            rv.maximumAngle = max
                            flag.width
                        }
                        PowerMeasurementFlagsType.TOP_DEAD_SPOT_ANGLE_PRESENT -> {
                            rv.topDeadSpotAngle = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset
                            )
                            flag.width
                        }
                        PowerMeasurementFlagsType.BOTTOM_DEAD_SPOT_ANGLE_PRESENT -> {
                            rv.bottomDeadSpotAngle = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset
                            )
                            flag.width
                        }
                        PowerMeasurementFlagsType.ACCUMULATED_ENERGY_PRESENT -> {
                            rv.accumulatedEnergy = it.getIntValue(
                                BluetoothGattCharacteristic.FORMAT_UINT16,
                                dataOffset
                            )
                            flag.width
                        }
                        // Leaves the offset unchanged. This is the last enum entry, so no later
                        // field in this loop depends on it.
                        PowerMeasurementFlagsType.OFFSET_COMPENSATION_INDICATOR -> {
                            // not decoded
                            continue
                        }
                    }
                }
            }
        }

        // The timestamp comes from the local clock when decoding happens, not from the sensor.
        rv.timestamp = System.currentTimeMillis()
        return rv
    }

    /**
     * Fills direction, crank data and first crank angle from a vector characteristic. The result
     * keeps its defaults (UNKNOWN and nulls) when the characteristic is null or empty.
     */
    fun readVector(bgCharacteristic: BluetoothGattCharacteristic?): VectorData {
        val rv = VectorData()

        bgCharacteristic?.let {
            if (it.value == null || it.value.isEmpty()) {
                return@let
            }
            val flagsInt = it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)
                ?: it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                ?: return@let
            // All flag masks are at most 0x08, so only bits of byte 0 can select fields, even when
            // two bytes were read.
            val flags = mutableListOf<VectorFlagsType>()
            for (flag in VectorFlagsType.values()) {
                if (flag.mask and flagsInt != 0) {
                    flags += flag
                }
            }
            // Direction sits in bits 4 and 5 of byte 0. For example, 0x21 gives (0x21 and 0x30)
            // shr 4 = 2, which is RADIAL_COMPONENT, and it also sets the crank revolution flag.
            val directionInt = (it.value[0] and 0x30.toByte()).toInt() shr 4
            rv.instantaneousMeasurementDirection = when (directionInt) {
                0 -> VectorData.MeasurementDirection.UNKNOWN
                1 -> VectorData.MeasurementDirection.TANGENTIAL_COMPONENT
                2 -> VectorData.MeasurementDirection.RADIAL_COMPONENT
                3 -> VectorData.MeasurementDirection.LATERAL_COMPONENT
                else -> VectorData.MeasurementDirection.UNKNOWN
            }
            // Optional fields begin right after byte 0, the byte that carries the flag bits and
            // the direction.
            var offset = 1
            for (flag in flags) {
                // As in readMeasurement, stops at the first field that would run past the end,
                // keeping what was already read.
                if (offset + flag.width > it.value.size) {
                    break
                }
                // Unlike readMeasurement, each branch here yields the new absolute offset rather
                // than a width.
                offset = when (flag) {
                    VectorFlagsType.CRANK_REVOLUTION_DATA_PRESENT -> {
                        val cumulativeCrankRevolutions = it.getIntValue(
                            BluetoothGattCharacteristic.FORMAT_UINT16, offset
                        )
                        val lastCrankEventTime = it.getIntValue(
                            BluetoothGattCharacteristic.FORMAT_UINT16, offset + 2
                        )
                        rv.cumulativeCrankRevolutions = cumulativeCrankRevolutions
                        rv.lastCrankEventTime = lastCrankEventTime
                        offset + flag.width
                    }
                    VectorFlagsType.FIRST_CRANK_ANGLE_PRESENT -> {
                        rv.firstCrankAngle =
                            it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset)
                        offset + flag.width
                    }
                    VectorFlagsType.INSTANTANEOUS_FORCES_PRESENT -> {
                        // TODO Decode
                        continue
                    }
                    VectorFlagsType.INSTANTANEOUS_TORQUES_PRESENT -> {
                        it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset)
                        // TODO Decode
                        continue
                    }
                }
            }
        }

        return rv
    }

    /**
     * Sends opcode 0x41 followed by the level's ordinal, so WF_BIKE_TRAINER_LEVEL_3 gives 0x41,
     * 0x03.
     */
    fun trainerSetStandardMode(levelType: WFBikeTrainerLevelType) : ByteArray {
        return byteArrayOf(0x41, levelType.ordinal.toByte())
    }

    /**
     * A negative value is sent as its low 16 bits in two's complement, so -1 becomes 0xFF, 0xFF.
     */
    fun trainerSetErgMode(usWatts: Int) : ByteArray {
        // Watts go out little-endian in two bytes. For example, 250 gives 0x42, 0xFA, 0x00.
        // Anything above 0xFFFF keeps only its low 16 bits.
        return byteArrayOf(0x42, (usWatts and 0xff).toByte(), (usWatts shr 8 and 0xff).toByte())
    }

    /**
     * Sends opcode 0x40 followed by a 14-bit level in little-endian order. A higher scale gives a
     * lower level, and the value is not clamped, so a scale outside 0 to 1 falls outside 0 to
     * 0x3FFF before truncation to 16 bits.
     */
    fun trainerSetResistanceMode(scale: Double) : ByteArray {
        // For example, scale 0.5 gives 0.5 * 16383 = 8191.5, which truncates to 8191 = 0x1FFF and
        // is sent as 0xFF, 0x1F. Scale 0.0 gives 0x3FFF, and scale 1.0 gives 0.
        val usLevel = ((1.0 - scale) * 0x3FFF).toInt()
        return byteArrayOf(0x40, (usLevel and 0xff).toByte(), (usLevel shr 8 and 0xff).toByte())
    }

    /**
     * readVector fills this holder, and a field stays null when its flag is clear or the value
     * ended before it.
     */
    data class VectorData(
        var instantaneousMeasurementDirection: MeasurementDirection = MeasurementDirection.UNKNOWN,
        var cumulativeCrankRevolutions: Int? = null,
        var lastCrankEventTime: Int? = null,
        var firstCrankAngle: Int? = null,
        var instantaneousForce: ArrayList<Int>? = null,
        var instantaneousTorque: ArrayList<Double>? = null
    ) {
        /**
         * readVector maps the two direction bits 0 to 3 onto these entries in the listed order,
         * with 0 as UNKNOWN.
         */
        enum class MeasurementDirection {
            UNKNOWN,
            TANGENTIAL_COMPONENT,
            RADIAL_COMPONENT,
            LATERAL_COMPONENT,
        }
    }

    /**
     * Nullable fields stay null when their flag is clear or the value is too short. The wheel and
     * crank fields override non-null base properties and default to 0, so 0 there can also mean
     * absent.
     */
    data class PowerCyclingMeasurementData(
        override var timestamp: Long = 0,
        var instantaneousPower: Int = 0,
        var pedalPowerBalance: Int? = null,
        var pedalPowerBalanceReference: Boolean? = null,
        var accumulatedTorque: Int? = null,
        override var cumulativeWheelRevolutions: Int = 0,
        override var lastWheelEventTime: Int = 0,
        override var cumulativeCrankRevolutions: Int = 0,
        override var lastCrankEventTime: Int = 0,
        var maximumForceMagnitude: Int? = null,
        var minimumForceMagnitude: Int? = null,
        var maximumTorqueMagnitude: Int? = null,
        var minimumTorqueMagnitude: Int? = null,
        var maximumAngle: Int? = null,
        var minimumAngle: Int? = null,
        var topDeadSpotAngle: Int? = null,
        var bottomDeadSpotAngle: Int? = null,
        var accumulatedEnergy: Int? = null
    ) : CyclingSerializer.CyclingMeasurementData(timestamp, cumulativeWheelRevolutions, lastWheelEventTime, cumulativeCrankRevolutions, lastCrankEventTime)

    /**
     * Wraps a list like the one readFeatures returns; each PowerFeature pairs a type with whether
     * its mask bit was set.
     */
    data class PowerFeatures(
        val features: List<PowerFeature>
    ) {
        data class PowerFeature(
            val type: PowerFeatureType,
            val support: Boolean
        )
    }

    /**
     * The ordinal is sent as the level byte in trainerSetStandardMode, from 0 for NONE to 9 for
     * LEVEL_9, so reordering these entries changes the bytes sent.
     */
    enum class WFBikeTrainerLevelType {
        WF_BIKE_TRAINER_LEVEL_NONE,
        WF_BIKE_TRAINER_LEVEL_1,
        WF_BIKE_TRAINER_LEVEL_2,
        WF_BIKE_TRAINER_LEVEL_3,
        WF_BIKE_TRAINER_LEVEL_4,
        WF_BIKE_TRAINER_LEVEL_5,
        WF_BIKE_TRAINER_LEVEL_6,
        WF_BIKE_TRAINER_LEVEL_7,
        WF_BIKE_TRAINER_LEVEL_8,
        WF_BIKE_TRAINER_LEVEL_9
    }

    /**
     * Mask is the flag bit in byte 0 of the vector value, and width is the field size in bytes.
     * Declaration order is the order in which fields are read.
     */
    enum class VectorFlagsType(val mask: Int, val width: Int) {
        CRANK_REVOLUTION_DATA_PRESENT(0x01, 4),
        FIRST_CRANK_ANGLE_PRESENT(0x02, 2),
        INSTANTANEOUS_FORCES_PRESENT(0x04, 2),
        INSTANTANEOUS_TORQUES_PRESENT(0x08, 2)
    }

    /**
     * Masks are single flag bits and widths are field sizes in bytes, read in declaration order.
     * The wheel width of 6 is a 4-byte count plus a 2-byte time, and the angles width of 3 holds
     * two 12-bit values.
     */
    enum class PowerMeasurementFlagsType(val mask: Int, val width: Int) {
        PEDAL_POWER_BALANCE_PRESENT(1, 1),
        ACCUMULATED_TORQUE_PRESENT(4, 2),
        WHEEL_REVOLUTION_DATA_PRESENT(16, 6),
        CRANK_REVOLUTION_DATA_PRESENT(32, 4),
        EXTREME_FORCE_MAGNITUDES_PRESENT(64, 4),
        EXTREME_TORQUE_MAGNITUDES_PRESENT(128, 4),
        EXTREME_ANGLES_PRESENT(256, 3),
        TOP_DEAD_SPOT_ANGLE_PRESENT(512, 2),
        BOTTOM_DEAD_SPOT_ANGLE_PRESENT(1024, 2),
        ACCUMULATED_ENERGY_PRESENT(2048, 2),
        OFFSET_COMPENSATION_INDICATOR(4096, 2)
    }

    /**
     * Each mask is one bit of the feature field, covering bits 0 to 18. Masks from 0x00010000 up
     * can only be set when the 32-bit read succeeds, not from the 16-bit fallback.
     */
    enum class PowerFeatureType(val mask: Int) {
        PEDAL_POWER_BALANCE_SUPPORTED(0x00000001),
        ACCUMULATED_TORQUE_SUPPORTED(0x00000002),
        WHEEL_REVOLUTION_DATA_SUPPORTED(0x00000004),
        CRANK_REVOLUTION_DATA_SUPPORTED(0x00000008),
        EXTREME_MAGNITUDES_SUPPORTED(0x00000010),
        EXTREME_ANGLES_SUPPORTED(0x00000020),
        TOP_AND_BOTTOM_DEAD_SPOT_ANGLES_SUPPORTED(0x00000040),
        ACCUMULATED_ENERGY_SUPPORTED(0x00000080),
        OFFSET_COMPENSATION_INDICATOR_SUPPORTED(0x00000100),
        OFFSET_COMPENSATION_SUPPORTED(0x00000200),
        CONTENT_MASKING_SUPPORTED(0x00000400),
        MULTIPLE_SENSOR_LOCATIONS_SUPPORTED(0x00000800),
        CRANK_LENGTH_ADJUSTMENT_SUPPORTED(0x00001000),
        CHAIN_LENGTH_ADJUSTMENT_SUPPORTED(0x00002000),
        CHAIN_WEIGHT_ADJUSTMENT_SUPPORTED(0x00004000),
        SPAN_LENGTH_ADJUSTMENT_SUPPORTED(0x00008000),
        SENSOR_MEASUREMENT_CONTEXT(0x00010000),
        INSTANTANEOUS_MEASUREMENT_DIRECTION_SUPPORTED(0x00020000),
        FACTORY_CALIBRATION_DATE_SUPPORTED(0x00040000)
    }
}
