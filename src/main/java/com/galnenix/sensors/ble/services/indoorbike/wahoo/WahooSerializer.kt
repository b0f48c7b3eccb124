/*
 * Builds command byte arrays for a trainer control point, plus the enums and a mutable holder for
 * parsed values. Each array starts with an opcode byte, followed by integer fields written low
 * byte first. Most setters scale a Double by a fixed factor and truncate it toward zero. They then
 * narrow it to 16 bits, dropping any higher bits. The object keeps no state, so the setters can be
 * called in any order. readFeatures only checks the length and the leading byte, then returns an
 * empty WahooData.
 */
package com.galnenix.sensors.ble.services.indoorbike.wahoo

import kotlin.UByteArray
import kotlin.UShort

@ExperimentalUnsignedTypes
object WahooSerializer
{
    // value is a plain constructor parameter, not a property, so the entries keep no readable code
    // at runtime.
    enum class EquipmentType(value: Short)
    {
        GENERAL                 (0x10),
        TREADMILL               (0x13),
        ELLIPTICAL              (0x14),
        STATIONARYBIKE          (0x15),
        ROWER                   (0x16),
        NORDICSKIER             (0x18),
        TRAINER                 (0x19),

        UNKNOW                  (-1)
    }

    // Each mask is a distinct single bit, so a feature word is tested with AND against the mask;
    // for example, resistance and target power together give 0xC.
    enum class  Features(val mask: Int)
    {
        SPEED_CONTROL_SUPPORTED                                 (0x1),
        INCLINATION_CONTROL_SUPPORTED                           (0x2),
        RESISTANCE_CONTROL_SUPPORTED                            (0x4),
        TARGET_POWER_CONTROL_SUPPORTED                          (0x8),
        TARGET_HEART_RATE_CONTROL_SUPPORTED                     (0x10)
    }

    class ControlPointResponse

    class EquipmentTypeResponse

    class EquipmentStateResponse

    class EquipmentStateNameResponse

    class MeasurmentResponse

    data class WahooData(var equipmentType: EquipmentType? = null,
                         var elapsedTime: UShort? = null,
                         var distanceM: UShort? = null,
                         var speedMps: Double? =null,
                         var heartRateBpm: UShort? = null)


    // Returns null for input shorter than 13 bytes or for a first byte other than 0xA4. Otherwise
    // it returns a WahooData whose fields are all still null, because no bytes are parsed into it.
    fun readFeatures(data: UByteArray) : WahooData?
    {
        if(data.isEmpty() || data.size < 13)
            return null

        if(data[0] != 0xA4u.toUByte())
            return null

        return WahooData()
    }

    fun setResistance(resistance: UShort): UByteArray
    {
        // The product is computed as UInt and then narrowed, so 50 becomes 5000 (0x1388) and is
        // sent as 0x88, 0x13. Any input above 655 wraps around.
        val cmd = (resistance * 100u).toUShort()
        val byteArray = UByteArray(3)
        byteArray[0] = 0x19u
        byteArray[1] = (cmd and 0xffu) .toUByte()
        byteArray[2] = ((cmd.toUInt() shr 8).toUShort() and 0xffu) .toUByte()
        return byteArray
    }

    /**
     * Set power target
     */
    fun setTargetPower(targetPower: Int): UByteArray
    {
        val byteArray = UByteArray(3)
        byteArray[0] = 0x18u
        // The low byte goes first, and shr 8 followed by toUByte keeps bits 8 to 15. For example,
        // 250 W is sent as 0xFA, 0x00.
        byteArray[1] = (targetPower and 0xff).toUByte()
        byteArray[2] = (targetPower shr 8).toUByte()
        return byteArray
    }

    fun setIncline(incline: Double) : UByteArray
    {
        // Going through Int keeps negative grades as two's complement, so -1.5 becomes -150
        // (0xFF6A) and is sent as 0x6A, 0xFF. Bytes 3 to 5 of the array stay zero.
        val i = (incline * 100).toInt().toUShort()
        val byteArray = UByteArray(6)
        byteArray[0] = 0x17u
        byteArray[1] = (i and 0xffu) .toUByte()
        byteArray[2] = ((i.toUInt() shr 8).toUShort() and 0xffu) .toUByte()
        return byteArray
    }

    fun setSpeed(speedKph: Double) : UByteArray
    {
        // Double.toUInt turns negative speeds into 0. For example, 25.5 kph becomes 2550 (0x09F6)
        // and is sent as 0xF6, 0x09.
        val s: UShort = (speedKph * 100).toUInt().toUShort()
        val byteArray = UByteArray(3)
        byteArray[0] = 0x15u
        byteArray[1] = (s and 0xffu).toUByte()
        byteArray[2] = ((s.toUInt() shr 8).toUShort() and 0xffu).toUByte()
        return byteArray
    }

    /**
     * @param heartrateBpm the target heart rate in bpm
     */
    fun setTargetHeartRate(heartrateBpm: Int): UByteArray
    {
        val byteArray = UByteArray(2)
        byteArray[0] = 0x1Du
        // toUByte keeps only the low 8 bits, so 300 bpm would be sent as 44.
        byteArray[1] = heartrateBpm.toUByte()

        return byteArray
    }

    /**
     * @param wheelCircumferenceMm the wheel circumference in millimeters
     */
    fun setIndoorBikeSimulationConstants(wheelCircumferenceMm: Double, totalWeightKg: Double): UByteArray
    {
        // The circumference is in tenths of a millimetre and the weight in hundredths of a
        // kilogram. For example, 2105 mm gives 21050 (0x523A) and 85 kg gives 8500 (0x2134). A
        // weight above 655.35 kg wraps around.
        val wheelCircumference = (wheelCircumferenceMm * 10.0).toUInt().toUShort()
        val totalWeight = (totalWeightKg * 100.0).toUInt().toUShort()

        val byteArray = UByteArray(5)
        byteArray[0] = 0x47u
        byteArray[1] = (wheelCircumference and 0xffu).toUByte()
        byteArray[2] = ((wheelCircumference.toUInt() shr 8).toUShort() and 0xffu).toUByte()
        byteArray[3] = (totalWeight and 0xffu).toUByte()
        byteArray[4] = ((totalWeight.toUInt() shr 8).toUShort() and 0xffu).toUByte()
        return byteArray
    }

    fun setIndoorBikeSimulationSettings(windSpeedMps: Double, grade: Double, coeffRollRes: Double, coeffWindRes: Double) : UByteArray
    {
        // Wind speed and grade are signed, so a tailwind or a downhill grade goes out in two's
        // complement.
        val w = (windSpeedMps * 1000.toDouble()).toInt().toUShort()
        // For example, a grade of 3.5 gives 350 (0x015E), which is sent as 0x5E, 0x01.
        val g = (grade * 100.0.toDouble()).toInt().toUShort()
        val crr = (coeffRollRes * 10000.0).toUInt().toUShort()
        val crw = (coeffWindRes * 100.0).toUInt().toUShort()
        val byteArray = UByteArray(7)
        byteArray[0] = 0x49u
        byteArray[1] = (w and 0xffu) .toUByte()
        byteArray[2] = ((w.toUInt() shr 8).toUShort() and 0xffu) .toUByte()
        byteArray[3] = (g and 0xffu) .toUByte()
        byteArray[4] = ((g.toUInt() shr 8).toUShort() and 0xffu) .toUByte()
        // Only the low byte of each coefficient is sent. A rolling resistance of 0.004 gives 40,
        // but values above 0.0255 scale past 255 and wrap.
        byteArray[5] = crr.toUByte()
        byteArray[6] = crw.toUByte()
        return byteArray
    }
}
