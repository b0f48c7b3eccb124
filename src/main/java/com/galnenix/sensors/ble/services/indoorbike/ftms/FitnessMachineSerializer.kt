/*
 * Converts between Kotlin values and the byte layouts of FTMS characteristics. Companion functions
 * build control point commands, and read functions turn received bytes into data classes, all
 * through the private int16, uint16, sint16 and uint32 helpers. The read functions return null
 * when the bytes are null or too short, or carry an op code or result the enums don't list, so
 * callers must handle null. Each byte is widened with and 0xFF before shifting, and signed 16-bit
 * fields are sign-extended through Short.
 */
package com.galnenix.sensors.ble.services.indoorbike.ftms

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Reads and writes the values of the Fitness Machine Service (FTMS). All numbers are
 * little-endian.
 */
object FitnessMachineSerializer {

    /**
     * The first byte of each command. RESPONSE_CODE is instead the first byte of the machine's
     * reply to a command.
     */
    enum class ControlOpCode(val value: Int) {
        REQUEST_CONTROL(0x00),
        RESET(0x01),
        SET_TARGET_SPEED(0x02),
        SET_TARGET_INCLINATION(0x03),
        SET_TARGET_RESISTANCE_LEVEL(0x04),
        SET_TARGET_POWER(0x05),
        SET_TARGET_HEART_RATE(0x06),
        START_OR_RESUME(0x07),
        STOP_OR_PAUSE(0x08),
        SET_INDOOR_BIKE_SIMULATION_PARAMETERS(0x11),
        SET_WHEEL_CIRCUMFERENCE(0x12),
        SPIN_DOWN_CONTROL(0x13),
        SET_TARGETED_CADENCE(0x14),
        RESPONSE_CODE(0x80);

        companion object {
            /**
             * A linear search over all entries; an unlisted value such as 0x09 gives null.
             */
            fun of(value: Int): ControlOpCode? = values().firstOrNull { it.value == value }
        }
    }

    /**
     * Read from the third byte of a control point reply.
     */
    enum class ResultCode(val value: Int) {
        SUCCESS(0x01),
        OP_CODE_NOT_SUPPORTED(0x02),
        INVALID_PARAMETER(0x03),
        OPERATION_FAILED(0x04),
        CONTROL_NOT_PERMITTED(0x05);

        companion object {
            fun of(value: Int): ResultCode? = values().firstOrNull { it.value == value }
        }
    }

    /**
     * The answer of the machine to a control point command: 0x80, the op code asked, the result.
     */
    data class ControlPointResponse(
        val requestOpCode: ControlOpCode,
        val resultCode: ResultCode
    ) {
        companion object {
            /**
             * Needs at least three bytes. [0x80, 0x05, 0x01] gives SET_TARGET_POWER with SUCCESS,
             * while [0x80, 0x05, 0x06] gives null because 0x06 is no ResultCode. Bytes after the
             * third are ignored.
             */
            fun readControlPointResponse(bytes: ByteArray?): ControlPointResponse? {
                if (bytes == null || bytes.size < 3) return null
                // Masking turns the signed byte into 0..255, so the reply code is compared as 128
                // rather than -128.
                if (bytes[0].toInt() and 0xFF != ControlOpCode.RESPONSE_CODE.value) return null
                val opCode = ControlOpCode.of(bytes[1].toInt() and 0xFF) ?: return null
                val resultCode = ResultCode.of(bytes[2].toInt() and 0xFF) ?: return null
                return ControlPointResponse(opCode, resultCode)
            }
        }
    }

    /**
     * Wind speed in m/s, grade in %, rolling resistance coefficient and wind resistance
     * coefficient in kg/m, as the simulation command carries them.
     */
    data class IndoorBikeSimulationParameters(
        val windSpeed: Double,
        val grade: Double,
        val rollingResistance: Double,
        val windResistance: Double
    ) {
        companion object {
            /**
             * These one-byte commands carry only their op code.
             */
            fun requestControl(): ByteArray = byteArrayOf(ControlOpCode.REQUEST_CONTROL.value.toByte())

            fun reset(): ByteArray = byteArrayOf(ControlOpCode.RESET.value.toByte())

            fun startOrResume(): ByteArray = byteArrayOf(ControlOpCode.START_OR_RESUME.value.toByte())

            /** Resistance level with a resolution of 0.1, e.g. 10.0 is sent as 100 */
            fun setTargetResistanceLevel(level: Double): ByteArray =
                byteArrayOf(ControlOpCode.SET_TARGET_RESISTANCE_LEVEL.value.toByte(), Math.round(level * 10).toByte())

            /** Power in watts as a signed 16 bit value */
            fun setTargetPower(watts: Int): ByteArray =
                byteArrayOf(ControlOpCode.SET_TARGET_POWER.value.toByte()) + int16(watts)

            /** Inclination in % with a resolution of 0.1 */
            fun setTargetInclinationRange(inclination: Double): ByteArray =
                byteArrayOf(ControlOpCode.SET_TARGET_INCLINATION.value.toByte()) + int16(Math.round(inclination * 10).toInt())

            /**
             * Builds seven bytes: the op code; wind speed ×1000 and grade ×100 as 16-bit
             * little-endian; then the two coefficients ×10000 and ×100 as one byte each. A 5.5 %
             * grade gives 550, written 0x26 0x02, and −2.5 m/s gives −2500, written 0x3C 0xF6. A
             * rolling resistance of 0.004 gives 40, and toByte keeps only the low 8 bits of each
             * single-byte value.
             */
            fun setIndoorBikeSimulationParameters(parameters: IndoorBikeSimulationParameters): ByteArray =
                byteArrayOf(ControlOpCode.SET_INDOOR_BIKE_SIMULATION_PARAMETERS.value.toByte()) +
                    int16(Math.round(parameters.windSpeed * 1000).toInt()) +
                    int16(Math.round(parameters.grade * 100).toInt()) +
                    byteArrayOf(Math.round(parameters.rollingResistance * 10000).toByte()) +
                    byteArrayOf(Math.round(parameters.windResistance * 100).toByte())

            /** Spin down control with the "start" parameter */
            fun startSpinDownControl(): ByteArray = byteArrayOf(ControlOpCode.SPIN_DOWN_CONTROL.value.toByte(), 0x01)
        }
    }

    /**
     * Identifies the first byte of a Machine Status notification.
     */
    enum class MachineStatusResponseFlags(val value: Int) {
        RESET(0x01),
        STOPPED_OR_PAUSED_BY_USER(0x02),
        STOPPED_BY_SAFETY_KEY(0x03),
        STARTED_OR_RESUMED_BY_USER(0x04),
        TARGET_SPEED_CHANGED(0x05),
        TARGET_INCLINE_CHANGED(0x06),
        TARGET_RESISTANCE_LEVEL_CHANGED(0x07),
        TARGET_POWER_CHANGED(0x08),
        TARGET_HEART_RATE_CHANGED(0x09),
        INDOOR_BIKE_SIMULATION_PARAMETERS_CHANGED(0x12),
        WHEEL_CIRCUMFERENCE_CHANGED(0x13),
        SPIN_DOWN_STATUS(0x14),
        TARGETED_CADENCE_CHANGED(0x15),
        CONTROL_PERMISSION_LOST(0xFF);

        companion object {
            /**
             * An unlisted value such as 0x0A gives null, which makes readMachineStatus return
             * null.
             */
            fun of(value: Int): MachineStatusResponseFlags? = values().firstOrNull { it.value == value }
        }
    }

    /**
     * A machine status notification: its op code and, for the target changes, the new target.
     */
    data class MachineStatusResponse(
        val opCode: MachineStatusResponseFlags,
        val targetResistanceLevel: Double? = null,
        val targetPower: Short? = null,
        val targetInclinationLevel: Double? = null,
        val targetSimParameters: IndoorBikeSimulationParameters? = null
    ) {
        companion object {
            /**
             * Returns null for null or empty bytes, an unlisted op code, or a target change whose
             * payload is too short. Any other listed status carries only its op code, and bytes
             * after it are ignored.
             */
            fun readMachineStatus(bytes: UByteArray?): MachineStatusResponse? {
                if (bytes == null || bytes.isEmpty()) return null
                val data = bytes.toByteArray()
                // bytes[0] is a UByte, so toInt() already lies in 0..255 and 0xFF can match
                // CONTROL_PERMISSION_LOST. The payload is read from the signed copy made just
                // above.
                val opCode = MachineStatusResponseFlags.of(bytes[0].toInt()) ?: return null
                return when (opCode) {
                    // [0x07, 0x64] gives a resistance level of 10.0, [0x08, 0xC8, 0x00] a power of
                    // 200, and [0x06, 0x19, 0x00] an incline of 2.5.
                    MachineStatusResponseFlags.TARGET_RESISTANCE_LEVEL_CHANGED ->
                        if (data.size < 2) null else MachineStatusResponse(opCode, targetResistanceLevel = (data[1].toInt() and 0xFF) / 10.0)
                    MachineStatusResponseFlags.TARGET_POWER_CHANGED ->
                        if (data.size < 3) null else MachineStatusResponse(opCode, targetPower = sint16(data, 1).toShort())
                    MachineStatusResponseFlags.TARGET_INCLINE_CHANGED ->
                        if (data.size < 3) null else MachineStatusResponse(opCode, targetInclinationLevel = sint16(data, 1) / 10.0)
                    // Same layout and scales the simulation command writes; the two coefficients
                    // are read as unsigned single bytes.
                    MachineStatusResponseFlags.INDOOR_BIKE_SIMULATION_PARAMETERS_CHANGED ->
                        if (data.size < 7) null else MachineStatusResponse(
                            opCode,
                            targetSimParameters = IndoorBikeSimulationParameters(
                                sint16(data, 1) / 1000.0,
                                sint16(data, 3) / 100.0,
                                (data[5].toInt() and 0xFF) / 10000.0,
                                (data[6].toInt() and 0xFF) / 100.0
                            )
                        )
                    else -> MachineStatusResponse(opCode)
                }
            }
        }
    }

    /**
     * Bit masks for the first 32-bit word of the feature value, bits 0 to 16.
     */
    enum class MachineFeatureType(val mask: Int) {
        AVERAGE_SPEED_SUPPORTED(1 shl 0),
        CADENCE_SUPPORTED(1 shl 1),
        TOTAL_DISTANCE_SUPPORTED(1 shl 2),
        INCLINATION_SUPPORTED(1 shl 3),
        ELEVATION_GAIN_SUPPORTED(1 shl 4),
        PACE_SUPPORTED(1 shl 5),
        STEP_COUNT_SUPPORTED(1 shl 6),
        RESISTANCE_LEVEL_SUPPORTED(1 shl 7),
        STRIDE_COUNT_SUPPORTED(1 shl 8),
        EXPENDED_ENERGY_SUPPORTED(1 shl 9),
        HEART_RATE_MEASUREMENT_SUPPORTED(1 shl 10),
        METABOLIC_EQUIVALENT_SUPPORTED(1 shl 11),
        ELAPSED_TIME_SUPPORTED(1 shl 12),
        REMAINING_TIME_SUPPORTED(1 shl 13),
        POWER_MEASUREMENT_SUPPORTED(1 shl 14),
        FORCE_ON_BELT_AND_POWER_OUTPUT_SUPPORTED(1 shl 15),
        USER_DATA_RETENTION_SUPPORTED(1 shl 16)
    }

    /**
     * Every machine feature with whether the machine supports it.
     */
    data class MachineFeatures(val features: List<Pair<MachineFeatureType, Boolean>>) {
        companion object {
            /** The first 32 bits of the Fitness Machine Feature value */
            fun getMachineFeatures(bgCharacteristic: BluetoothGattCharacteristic?): MachineFeatures? {
                // Needs at least 4 bytes, which uint32 reads little-endian. Bytes 02 40 00 00 give
                // 0x4002: CADENCE_SUPPORTED (bit 1) and POWER_MEASUREMENT_SUPPORTED (bit 14) are
                // true and the rest false.
                val flags = bgCharacteristic?.value?.takeIf { it.size >= 4 }?.let { uint32(it, 0) } ?: return null
                // Every entry is listed, with false when its bit is clear, so the list holds one
                // pair per MachineFeatureType.
                return MachineFeatures(MachineFeatureType.values().map { it to (flags and it.mask != 0) })
            }
        }
    }

    /**
     * Masks for the second 32-bit word. Bits 5 to 12 have no entry and are never read.
     */
    enum class TargetSettingFeatureType(val mask: Int) {
        SPEED_TARGET_SETTING_SUPPORTED(1 shl 0),
        INCLINATION_TARGET_SETTING_SUPPORTED(1 shl 1),
        RESISTANCE_TARGET_SETTING_SUPPORTED(1 shl 2),
        POWER_TARGET_SETTING_SUPPORTED(1 shl 3),
        HEART_RATE_TARGET_SETTING_SUPPORTED(1 shl 4),
        INDOOR_BIKE_SIMULATION_PARAMETERS_SUPPORTED(1 shl 13),
        WHEEL_CIRCUMFERENCE_CONFIGURATION_SUPPORTED(1 shl 14),
        SPIN_DOWN_CONTROL_SUPPORTED(1 shl 15),
        TARGETED_CADENCE_CONFIGURATION_SUPPORTED(1 shl 16)
    }

    /**
     * Every target setting with whether the machine accepts it.
     */
    data class TargetSettingFeatures(val features: List<Pair<TargetSettingFeatureType, Boolean>>) {

        /**
         * True only for an entry present with true. A value from getTargetSettingFeaturesByFlag
         * holds every type once, so this reads that type's bit.
         */
        fun isSupported(type: TargetSettingFeatureType): Boolean = features.any { it.first == type && it.second }

        companion object {
            /** The second 32 bits of the Fitness Machine Feature value */
            fun getTargetSettingFeaturesByFlag(bgCharacteristic: BluetoothGattCharacteristic?): TargetSettingFeatures? {
                // Needs 8 bytes, because this word starts at offset 4; a 4-byte value returns null
                // here even though getMachineFeatures can read it.
                val flags = bgCharacteristic?.value?.takeIf { it.size >= 8 }?.let { uint32(it, 4) } ?: return null
                return TargetSettingFeatures(TargetSettingFeatureType.values().map { it to (flags and it.mask != 0) })
            }
        }
    }

    /**
     * The fields of an Indoor Bike Data notification; a field the flags leave out stays null.
     */
    data class IndoorBikeDataResponse(
        var instantaneousSpeed: Double? = null,
        var averageSpeed: Double? = null,
        var instantaneousCadence: Double? = null,
        var averageCadence: Double? = null,
        var totalDistance: Int? = null,
        var resistanceLevel: Int? = null,
        var instantaneousPower: Int? = null,
        var averagePower: Int? = null,
        var totalEnergy: Int? = null,
        var energyPerHour: Int? = null,
        var energyPerMinute: Int? = null,
        var heartRate: Int? = null,
        var metabolicEquivalent: Double? = null,
        var elapsedTime: Int? = null,
        var remainingTime: Int? = null
    )

    /**
     * Flag bit 0 ("more data") set means the instantaneous speed is left out; every other bit
     * tells that its field is present. Fields follow the 16-bit flags in bit order.
     */
    fun readIndoorBikeData(bytes: ByteArray?): IndoorBikeDataResponse? {
        /**
         * Fewer than the 2 flag bytes gives null. Anything longer gives a response, possibly with
         * every field null.
         */
        if (bytes == null || bytes.size < 2) return null
        val flags = uint16(bytes, 0)
        val data = IndoorBikeDataResponse()
        var offset = 2
        /**
         * has tests one flag bit. fits checks that the next field ends within the array, so a
         * truncated notification leaves that field null instead of throwing.
         */
        fun has(bit: Int) = flags and (1 shl bit) != 0
        fun fits(width: Int) = offset + width <= bytes.size

        /**
         * Bit 0 works inverted: when clear, the speed is present. Flags 0x0044 with bytes 44 00 D0
         * 07 B4 00 C8 00 give speed 2000/100 = 20.0, cadence 180/2 = 90.0 (bit 2) and power 200
         * (bit 6).
         */
        if (!has(0) && fits(2)) { data.instantaneousSpeed = uint16(bytes, offset) / 100.0; offset += 2 }
        if (has(1) && fits(2)) { data.averageSpeed = uint16(bytes, offset) / 100.0; offset += 2 }
        if (has(2) && fits(2)) { data.instantaneousCadence = uint16(bytes, offset) / 2.0; offset += 2 }
        if (has(3) && fits(2)) { data.averageCadence = uint16(bytes, offset) / 2.0; offset += 2 }
        /**
         * Total distance has 24 bits: the low 16 from uint16, then the third byte shifted into
         * bits 16–23. For example, 10 27 01 gives 0x012710 = 75536.
         */
        if (has(4) && fits(3)) { data.totalDistance = uint16(bytes, offset) or ((bytes[offset + 2].toInt() and 0xFF) shl 16); offset += 3 }
        /**
         * Resistance level and both powers are signed, so FF FF reads as -1, not 65535.
         */
        if (has(5) && fits(2)) { data.resistanceLevel = sint16(bytes, offset); offset += 2 }
        if (has(6) && fits(2)) { data.instantaneousPower = sint16(bytes, offset); offset += 2 }
        if (has(7) && fits(2)) { data.averagePower = sint16(bytes, offset); offset += 2 }
        /**
         * One flag covers three fields, read as a 5-byte block: total energy and energy per hour
         * as 16 bits each, energy per minute as 8 bits.
         */
        if (has(8) && fits(5)) {
            data.totalEnergy = uint16(bytes, offset)
            data.energyPerHour = uint16(bytes, offset + 2)
            data.energyPerMinute = bytes[offset + 4].toInt() and 0xFF
            offset += 5
        }
        if (has(9) && fits(1)) { data.heartRate = bytes[offset].toInt() and 0xFF; offset += 1 }
        /**
         * Resolution of 0.1, so a byte of 45 gives 4.5.
         */
        if (has(10) && fits(1)) { data.metabolicEquivalent = (bytes[offset].toInt() and 0xFF) / 10.0; offset += 1 }
        /**
         * Both times are unsigned 16-bit, from 0 to 65535.
         */
        if (has(11) && fits(2)) { data.elapsedTime = uint16(bytes, offset); offset += 2 }
        if (has(12) && fits(2)) { data.remainingTime = uint16(bytes, offset); offset += 2 }
        return data
    }

    /**
     * A supported range of a target setting: minimum, maximum and the smallest step.
     */
    data class SupportedPowerRangeResponse(val minimum: Int, val maximum: Int, val minimumIncrement: Int) {
        companion object {
            fun readSupportedPowerRangeResponse(bytes: UByteArray?): SupportedPowerRangeResponse? {
                // Reads six bytes: signed minimum and maximum, then an unsigned increment. 00 00
                // E8 03 01 00 gives 0, 1000 and 1.
                val data = bytes?.toByteArray()?.takeIf { it.size >= 6 } ?: return null
                return SupportedPowerRangeResponse(sint16(data, 0), sint16(data, 2), uint16(data, 4))
            }
        }
    }

    /** Levels have a resolution of 0.1 */
    data class SupportedResistanceLevelRangeResponse(val minimum: Double, val maximum: Double, val minimumIncrement: Double) {
        companion object {
            fun readSupportedResistanceLevelRangeResponse(bytes: UByteArray?): SupportedResistanceLevelRangeResponse? {
                val data = bytes?.toByteArray()?.takeIf { it.size >= 6 } ?: return null
                // Same layout divided by 10, so a raw maximum of 200 reads as 20.0.
                return SupportedResistanceLevelRangeResponse(sint16(data, 0) / 10.0, sint16(data, 2) / 10.0, uint16(data, 4) / 10.0)
            }
        }
    }

    /**
     * Writes the low byte first and keeps 16 bits: 250 gives FA 00, -5 gives FB FF, and bits above
     * 15 are dropped.
     */
    private fun int16(value: Int): ByteArray = byteArrayOf((value and 0xFF).toByte(), (value shr 8 and 0xFF).toByte())

    /**
     * Each byte is masked to 0..255 before the shift, so 34 12 gives 0x1234.
     */
    private fun uint16(bytes: ByteArray, offset: Int): Int =
        (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8)

    /**
     * Passing through Short sign-extends bit 15, so 9C FF gives -100.
     */
    private fun sint16(bytes: ByteArray, offset: Int): Int = uint16(bytes, offset).toShort().toInt()

    /**
     * Joins two little-endian halves. Bit 31 lands in the Int's sign, which none of the masks here
     * (at most bit 16) test.
     */
    private fun uint32(bytes: ByteArray, offset: Int): Int =
        uint16(bytes, offset) or (uint16(bytes, offset + 2) shl 16)
}
