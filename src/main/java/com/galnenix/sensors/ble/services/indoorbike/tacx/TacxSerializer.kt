/*
 * Converts in both directions between raw frames on a BLE characteristic of an indoor bike trainer
 * and Kotlin data objects. For incoming data, identifyPacket checks the frame and returns the page
 * type, the channel and a payload that starts at the page byte. The caller then passes that
 * payload to the read function for that type, and each reader indexes fields with the page byte at
 * position 0. Each start and send function lays out a nine-byte message of channel, page and
 * fields, then adds the header from packetHeader in front and the XOR checksum from checkSum at
 * the end, giving a 13-byte frame. The scale factors and offsets in the readers match those in the
 * builders, and the object keeps no mutable state.
 */
package com.galnenix.sensors.ble.services.indoorbike.tacx

import android.bluetooth.BluetoothGattCharacteristic
import kotlin.math.pow

object TacxSerializer {
    /**
     * Each value is matched against byte 4 of a received frame and is written straight after the
     * channel byte in outgoing commands.
     */
    enum class FECPacketType(val value: Byte){
        CALIBRATION_COMMAND(0x01),
        CALIBRATION_STATUS(0x02),
        GENERAL_FE(0x10),
        GENERAL_SETTINGS(0x11),
        TRAINER_DATA(0x19),
        BASIC_RESISTANCE(0x30),
        TARGET_POWER(0x31),
        WIND_RESISTANCE(0x32),
        TRACK_RESISTANCE(0x33),
        FE_CAPABILITIES(0x36),
        USER_CONFIGURATION(0x37),
        REQUEST_DATA(0x46),
        COMMAND_STATUS(0x47),
        MANUFACTURER_DATA(0x50),
        PRODUCT_INFORMATION(0x51)
    }

    /**
     * Values are compared with payload byte 1 widened to Short; every listed value is below 0x80,
     * so sign extension never affects the match.
     */
    enum class FECEquipmentType(val value: Short){
        GENERAL(0x10),
        THREAD_MILL(0x13),
        ELLIPTICAL(0x14),
        STATIONARY_BIKE(0x15),
        ROWER(0x16),
        CLIMBER(0x17),
        NORDIKSKIER(0x18),
        TRAINER(0x19)
    }

    /**
     * Bit masks tested against payload byte 7 in readGeneralFE.
     */
    enum class FECFeatures(val mask: Int){
        HEART_RATE_DATA_SOURCE(mask = 0x1),
        DISTANCE_TRAVELED_ENABLED(mask = 0x4),
        VIRTUAL_SPEED_FLAG(mask = 0x8)
    }

    /**
     * Bit masks tested against payload byte 7 in readCapabilities; a raw 0x05 yields
     * BASIC_RESISTANCE_MODE and SIMULATION_MODE.
     */
    enum class FECCapabilities(val mask: Int){
        BASIC_RESISTANCE_MODE(1),
        TARGET_POWER_MODE(2),
        SIMULATION_MODE(4)
    }

    // Parsing of received packets
    data class FECPacket(val type: FECPacketType, val channel: Byte, val message: ByteArray)

    /**
     * Returns null for a null characteristic, a frame shorter than five bytes, a wrong first byte,
     * a last byte that differs from the XOR of all the bytes before it, an unknown page byte or a
     * length byte that does not fit the frame.
     */
    fun identifyPacket (bgCharacteristic: BluetoothGattCharacteristic?): FECPacket? {
        if (bgCharacteristic == null) {
            return null
        }

        val byteArray = bgCharacteristic.value

        var length = byteArray.size
        if (length < 5) {
            return null
        } else if (byteArray[0] != syncByte.toByte()) {
            return null
        } else if (byteArray[length - 1] != checkSum(byteArray.toList().dropLast(1))) {
            return null
        }

        val type = FECPacketType.values().firstOrNull { it.value == byteArray[4] } ?: return null
        val channel = byteArray[3]
        /**
         * The length byte counts the channel, page and field bytes; read as a signed byte, any
         * value of 0x80 or more turns negative and is rejected.
         */
        length = byteArray[1].toInt()
        if (length < 0 || length + 4 > byteArray.size) {
            return null
        }
        /**
         * For a 13-byte frame with length 9, the copy spans indices 4 to 12, so message[0] is the
         * page number.
         */
        return FECPacket(type, channel, byteArray.copyOfRange(4, length + 4))
    }

    fun readCalibrationCommand (bytes: ByteArray): CalibrationResult{
        val resp = CalibrationResult()
        // Byte 1 carries the spindown bit 0x80 that startCalibrationCommand sets.
        resp.spindownSuccess = bytes[1].toInt() and 0x80 == 0x80

        return resp
    }

    fun readGeneralFE (bytes: ByteArray): GeneralFE{
        val data = GeneralFE()
        // If the equipment type is not listed, the object returns with only defaults, so time,
        // distance, speed and heart rate stay zero.
        val type_value = bytes[1].toShort()
        val type = FECEquipmentType.values().firstOrNull { it.value == type_value }
        if (type != null) {
            data.equipmentType = type
        } else {
            return data
        }

        // Elapsed time counts in quarter seconds, so a raw 120 gives 30.0 s.
        data.elapsedTimeSeconds = (bytes[2].toUByte().toInt() * 0.25)

        val capabilities = bytes[7].toUShort()
        val features = mutableListOf<FECFeatures>()
        // Each feature whose mask bit is set in byte 7 is collected; a raw 0x05 gives
        // HEART_RATE_DATA_SOURCE and DISTANCE_TRAVELED_ENABLED.
        FECFeatures.values().forEach {
            if (it.mask and capabilities.toInt() != 0) {
                features.add(it)
            }
        }

        // Without the distance flag, distance is forced to 0, so 0 can mean either no distance or
        // none reported.
        val distance = bytes[3].toUByte().toUShort()
        if (features.contains(FECFeatures.DISTANCE_TRAVELED_ENABLED)) {
            data.distanceTraveledMeters = distance
        } else {
            data.distanceTraveledMeters = 0u
        }

        // Speed is two bytes in mm/s with the low byte first: 0x88, 0x13 give 5000, which is 5.0
        // m/s and, after times 3.6, 18.0 km/h.
        data.speedKmH = (((bytes[5].toInt() shl 8) + (bytes[4].toInt() and 0xFF)) * 0.001) * 3.6

        // A heart rate byte of 0xFF and a missing source flag both give 0.
        val hr = bytes[6]
        if (features.contains(FECFeatures.HEART_RATE_DATA_SOURCE) && hr != 0xFF.toByte()) {
            data.heartRateBPM = hr.toUByte().toUShort()
        } else {
            data.heartRateBPM = 0u
        }

        return data
    }

    fun readGeneralSettings (bytes: ByteArray): GeneralSettings{
        val data = GeneralSettings()

        // Cycle length is in centimetres, incline in hundredths of a percent and resistance in
        // half-percent steps.
        data.cycleLengthM = bytes[3].toUByte().toInt() * 0.01
        // The high byte is left signed, so the pair reads as a signed 16-bit value: 0xFF, 0x38
        // give -256 + 56 = -200, which is -2.0 %.
        data.inclinePercent = ((bytes[5].toInt() shl 8) + (bytes[4].toInt() and 0xFF)) * 0.01
        data.resistanceLevelPercent = bytes[6].toUByte().toInt() * 0.5

        return data
    }

    fun readTrainerData (bytes: ByteArray): TrainerData{
        val data = TrainerData()

        data.updateEventCount = (bytes[1].toUByte().toShort())
        data.cadenceRPM = (bytes[2].toUByte().toShort())
        // Accumulated power takes bytes 3 and 4 with the low byte first; toShort keeps 16 bits, so
        // counts above 32767 show as negative.
        data.accumulatedPowerW = (((bytes[4].toInt() shl 8) or (bytes[3].toInt() and 0xFF)).toShort())
        // Instantaneous power has 11 bits, the low 3 bits of byte 6 above byte 5: 0x2C with 0x01
        // gives 300 W; the upper five bits of byte 6 are ignored.
        val powerW =  (((bytes[6].toInt() and 0x7) shl 8) or (bytes[5].toInt() and 0xFF)).toShort()

        data.powerW = powerW.toUShort()

        return data
    }

    fun readBasicResistance (bytes: ByteArray): BasicResistance{
        val data = BasicResistance()

        // Byte 7 is where sendBasicResistance places its value; a raw 100 reads back as 50.0 %.
        data.totalResistancePercent = bytes[7].toUByte().toInt() * 0.5

        return data
    }

    fun readTargetPower (bytes: ByteArray): TargetPower{
        val data = TargetPower()

        // Quarter watts in bytes 6 and 7, as sendTargetPower writes them: 0xE8, 0x03 give 1000,
        // read as 250.0 W.
        data.targetPowerW = (((bytes[7].toInt() shl 8) + (bytes[6].toInt() and 0xFF)) * 0.25)

        return data
    }

    fun readWindResistance (bytes: ByteArray): WindResistance{
        val data = WindResistance()

        // Wind speed uses an offset of 127, so a raw 127 is 0 km/h; drafting is read as a signed
        // byte in 0.01 steps, so a raw 100 gives 1.0.
        data.windResistanceCoefficientKgM = bytes[5].toUByte().toInt() * 0.01
        data.windSpeedKmH = bytes[6].toUByte().toInt() - 127.0
        data.draftingFactor = bytes[7] * 0.01

        return data
    }

    fun readTrackResistance (bytes: ByteArray): TrackResistance{
        val data = TrackResistance()

        // Grade is read as sendTrackResistance writes it: 0.01 % units, low byte first, 200 % offset.
        data.gradePercent = (((bytes[6].toInt() and 0xFF) shl 8) + (bytes[5].toInt() and 0xFF)) * 0.01 - 200.0
        // The rolling resistance coefficient counts in steps of 5e-5 from one unsigned byte.
        data.rollingResistanceCoefficient = bytes[7].toUByte().toInt() * (5 * 10.0.pow(-5))

        return data
    }

    fun readCapabilities (bytes: ByteArray): Capabilities{
        val data = Capabilities()

        // Byte 3 is taken as the high byte and byte 4 as the low one, the opposite order from the
        // other two-byte fields read in this object.
        data.maximumResistanceN = ((bytes[3].toInt() shl 8) or (bytes[4].toInt() and 0xFF))

        val capabilities = bytes[7].toUShort()
        val modes = mutableListOf<FECCapabilities>()
        FECCapabilities.values().forEach {
            if (it.mask and (0xFFFF and capabilities.toInt()) != 0) {
                modes.add(it)
            }
        }
        data.supportedMode = modes

        return data
    }

    fun readUserConfiguration (bytes: ByteArray): UserConfiguration{
        val data = UserConfiguration()

        return data
    }

    fun readRequestData (bytes: ByteArray): RequestData{
        val data = RequestData()

        return data
    }

    fun readCommandStatus (bytes: ByteArray): CommandStatus{
        val data = CommandStatus()

        return data
    }

    fun readManufacturerData (bytes: ByteArray): ManufacturerData{
        val data = ManufacturerData()

        return data
    }

    fun readProductInformation (bytes: ByteArray): ProductInformation{
        val data = ProductInformation()

        return data
    }

    // Building of outgoing command packets
    private const val syncByte: Int = 0xA4
    private const val messageTypeAck: Int = 0x4F
    /**
     * Fills every message byte that a command does not use.
     */
    private val maxByte = 0xFF.toByte()
    /**
     * Written as the first message byte of every outgoing command.
     */
    private const val defaultChannel: Int = 5

    fun startCalibrationCommand (spindown: Boolean, zeroOffset: Boolean): ByteArray{
        // Spindown sets 0x80 and zero offset 0x40, so both give 0xC0 and neither gives 0.
        val page: Int = (if (spindown) 0x80 else 0) or (if (zeroOffset) 0x40 else 0)
        val message = byteArrayOf(
            defaultChannel.toByte(),
            FECPacketType.CALIBRATION_COMMAND.value,
            page.toByte(), 0, maxByte, maxByte, maxByte, maxByte, maxByte,
        )

        // The length byte is 9, the message size; the checksum must be added after addAll so that
        // it covers the header and the whole message.
        return packetHeader(message.size, messageTypeAck).apply {
            addAll(message.toList())
            add(checkSum(this))
        }.toByteArray()
    }

    fun sendBasicResistance (percent: Double): ByteArray{
        // The raw value counts in 0.5 % steps, cut to its low 8 bits, so 50 % gives 100.
        val resistance = (percent / 0.5).toInt().toByte()
        val message = byteArrayOf(
            defaultChannel.toByte(),
            FECPacketType.BASIC_RESISTANCE.value,
            maxByte, maxByte, maxByte, maxByte, maxByte, maxByte, resistance
        )

        return packetHeader(message.size, messageTypeAck).apply {
            addAll(message.toList())
            add(checkSum(this))
        }.toByteArray()
    }

    fun sendTargetPower (watts: Int): ByteArray{
        // Power is sent in quarter watts with the low byte first: 250 W becomes 1000, sent as 0xE8
        // then 0x03; only 16 bits are kept, so values above 16383 W wrap.
        val power = (watts * 4.0).toInt()
        val leastSign = (power and 0xFF).toByte()
        val mostSign = ((power shr 8) and 0xFF).toByte()
        val message = byteArrayOf(
            defaultChannel.toByte(),
            FECPacketType.TARGET_POWER.value,
            maxByte, maxByte, maxByte, maxByte, maxByte, leastSign, mostSign
        )

        return packetHeader(message.size, messageTypeAck).apply {
            addAll(message.toList())
            add(checkSum(this))
        }.toByteArray()
    }

    fun sendWindResistance (cwrKgM: Double, windSpeedKPH: Double, draftingFactor: Double): ByteArray{
        // toInt truncates and toByte keeps the low 8 bits; the offset of 127 maps wind speeds from
        // -127 to 128 km/h onto the raw range 0 to 255.
        val cwr = (cwrKgM / 0.01).toInt().toByte()
        val speed = (windSpeedKPH + 127).toInt().toByte()
        val drafting = (draftingFactor / 0.01).toInt().toByte()
        val message = byteArrayOf(
            defaultChannel.toByte(),
            FECPacketType.WIND_RESISTANCE.value,
            maxByte, maxByte, maxByte, maxByte, cwr, speed, drafting
        )

        return packetHeader(message.size, messageTypeAck).apply {
            addAll(message.toList())
            add(checkSum(this))
        }.toByteArray()
    }

    fun sendTrackResistance (grade: Double, crr: Double): ByteArray{
        // The grade is offset by 200 % and scaled to 0.01 %, so 0 % gives 20000, which is 0x4E20,
        // sent as 0x20 then 0x4E; the rolling value is truncated and cut to one byte.
        val rollingResistance = (crr / (5 * 10.0.pow(-5))).toInt()
        val track = ((grade + 200.0) / 0.01).toInt()
        val leastSign = (track and 0xFF).toByte()
        val mostSign = ((track shr 8) and 0xFF).toByte()
        val message = byteArrayOf(
            defaultChannel.toByte(),
            FECPacketType.TRACK_RESISTANCE.value,
            maxByte, maxByte, maxByte, maxByte, leastSign, mostSign, rollingResistance.toByte()
        )

        return packetHeader(message.size, messageTypeAck).apply {
            addAll(message.toList())
            add(checkSum(this))
        }.toByteArray()
    }

    /**
     * Only the low 8 bits of page are sent. The trainer is asked (0x80) to send the page until
     * it is acknowledged.
     */
    fun sendPageRequest (page: Int): ByteArray {
        val message = byteArrayOf(
            defaultChannel.toByte(),
            FECPacketType.REQUEST_DATA.value,
            maxByte, maxByte, maxByte, maxByte, 0x80.toByte(), page.toByte(),
            1
        )

        return packetHeader(message.size, messageTypeAck).apply {
            addAll(message.toList())
            add(checkSum(this))
        }.toByteArray()
    }

    private fun packetHeader (messageLength: Int, messageType: Int): MutableList<Byte> {
        // The length and the type are cut to their low 8 bits.
        return mutableListOf(syncByte.toByte(), messageLength.toByte(), messageType.toByte())
    }

    // XOR of all bytes
    private fun checkSum (data: List<Byte>): Byte {
        // Bytes sign-extend to Int, but toByte keeps only the low 8 bits, so the result equals a
        // bytewise XOR: 0xA4, 0x09, 0x4F give 0xE2.
        var result = 0
        // An empty list gives an empty range, and the result is 0.
        for (i in 0..data.size - 1) {
            result = result xor data[i].toInt()
        }
        return result.toByte()
    }

    data class CalibrationResult (
        var spindownSuccess: Boolean = false
    )

    /**
     * Filled by readGeneralFE; distance and heart rate hold 0 when the trainer does not report
     * them.
     */
    data class GeneralFE (
        var elapsedTimeSeconds: Double = 0.0,
        var distanceTraveledMeters: UShort = 0u,
        var speedKmH: Double = 0.0,
        var heartRateBPM: UShort = 0u,
        var equipmentType: FECEquipmentType? = null,
        var virtualSpeed: Boolean? = null,
    )

    data class GeneralSettings (
        var cycleLengthM: Double = 0.0,
        var inclinePercent: Double = 0.0,
        var resistanceLevelPercent: Double = 0.0
    )

    data class TrainerData (
        var updateEventCount: Short = 0,
        var cadenceRPM: Short = 0,
        var accumulatedPowerW: Short = 0,
        var powerW: UShort = 0u
    )

    data class BasicResistance (
        var totalResistancePercent: Double = 0.0
    )

    data class TargetPower (
        var targetPowerW: Double = 0.0
    )

    data class WindResistance (
        var windResistanceCoefficientKgM: Double = 0.0,
        var windSpeedKmH: Double = 0.0,
        var draftingFactor: Double = 0.0
    )

    data class TrackResistance (
        var gradePercent: Double = 0.0,
        var rollingResistanceCoefficient: Double = 0.0
    )

    /**
     * supportedMode holds the modes whose bits readCapabilities found set.
     */
    data class Capabilities (
        var maximumResistanceN: Int = 0,
        var supportedMode: List<FECCapabilities> = listOf()
    )

    data class UserConfiguration (
        var userWeightKg: Double = 0.0,
        var bicycleWheelDiameterOffsetMm: Int = 0,
        var bicycleWeightKg: Double = 0.0,
        var bicycleWheelDiameterM: Double = 0.0,
        var gearRatio: Double = 0.0
    )

    data class RequestData (
        var data: String = ""
    )

    data class CommandStatus (
        var lastReceivedCommandID: Int = 0,
        var sequence: Int = 0,
        var commandStatus: Int = 0,
        var commandStatusString: String? = null,
        var dataString: String? = null
    )

    data class ManufacturerData (
        var hwRevision: Int = 0,
        var manufacturerID: Int = 0,
        var modelNumber: Int = 0
    )

    data class ProductInformation (
        var swRevisionSupplemental: Int = 0,
        var swRevisionMain: Int = 0,
        var serialNumber: Int = 0
    )
}
