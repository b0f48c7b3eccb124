/*
 * Feeds hand-built packets to the BLE and trainer serializers and checks the fields they decode.
 * In the other direction, it checks the bytes the command builders produce. Most readers get the
 * payload wrapped by characteristic(), while the FitnessMachineSerializer readers take raw arrays.
 * The CyclingSerializer tests instead pass two successive samples and check the speed and cadence
 * derived from their differences, including the wrap of 16-bit counters. Multi-byte values in the
 * packets are little endian, as the expected numbers show.
 */
package com.galnenix.sensors.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.galnenix.sensors.ble.services.cycling.CyclingSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerSerializer
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceSerializer
import com.galnenix.sensors.ble.services.heartrate.HeartRateSerializer
import com.galnenix.sensors.ble.services.indoorbike.cycleops.CycleOpsSerializer
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxSerializer
import com.galnenix.sensors.ble.services.indoorbike.wahoo.WahooSerializer
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecodingTest {

    /**
     * Takes ints so bytes above 0x7F can be written as plain hex; each is narrowed with toByte, so
     * 0xC8 is stored as -56.
     */
    private fun characteristic(vararg bytes: Int) =
        BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            value = ByteArray(bytes.size) { bytes[it].toByte() }
        }

    @Test
    fun heartRateFlagBit0ChoosesEightOrSixteenBits() {
        assertEquals(120, HeartRateSerializer.readMeasurement(characteristic(0x00, 120)))
        // Flag 0x01 selects a 16-bit value: 0x2C then 0x01, low byte first, is 0x012C = 300.
        assertEquals(300, HeartRateSerializer.readMeasurement(characteristic(0x01, 0x2C, 0x01)))
        // The contact and energy flags do not move the value
        assertEquals(131, HeartRateSerializer.readMeasurement(characteristic(0x0E, 131, 0x10, 0x00)))
        // A null characteristic gives -1 instead of a reading.
        assertEquals(-1, HeartRateSerializer.readMeasurement(null))
    }

    @Test
    fun cscCrankDataFollowsWheelDataWhenBothArePresent() {
        // Flags 0x03 mark both blocks: a 4-byte wheel count of 16, wheel time 0x0800 = 2048, then
        // crank count 5 and crank time 0x0400 = 1024.
        val both = CyclingSpeedCadenceSerializer.readMeasurement(
            characteristic(0x03, 0x10, 0x00, 0x00, 0x00, 0x00, 0x08, 0x05, 0x00, 0x00, 0x04)
        )
        assertEquals(16, both.cumulativeWheelRevolutions)
        assertEquals(2048, both.lastWheelEventTime)
        assertEquals(5, both.cumulativeCrankRevolutions)
        assertEquals(1024, both.lastCrankEventTime)
        // With only flag 0x02, the crank fields start right after the flags and the wheel count
        // stays 0.
        val crankOnly = CyclingSpeedCadenceSerializer.readMeasurement(characteristic(0x02, 0x07, 0x00, 0x00, 0x08))
        assertEquals(0, crankOnly.cumulativeWheelRevolutions)
        assertEquals(7, crankOnly.cumulativeCrankRevolutions)
        assertEquals(2048, crankOnly.lastCrankEventTime)
    }

    @Test
    fun wheelSpeedAndCrankCadenceFromTwoSamples() {
        val previous = CyclingSerializer.CyclingMeasurementData(0, 10, 1024, 100, 1024)
        val current = CyclingSerializer.CyclingMeasurementData(0, 12, 2048, 101, 1792)
        // 2 turns of a 2100 mm wheel in 1 s
        assertEquals(15.12, CyclingSerializer.calculateWheelKPH(current, previous, 2100.0, 1024), 0.001)
        // 1 crank turn in 0.75 s
        assertEquals(80.0, CyclingSerializer.calculateCrankRPM(current, previous), 0.001)
    }

    @Test
    fun countersRollOverAt65536() {
        val previous = CyclingSerializer.CyclingMeasurementData(0, 100, 65024, 65534, 65000)
        val current = CyclingSerializer.CyclingMeasurementData(0, 102, 0, 1, 500)
        // The 16-bit wheel time wraps at 65536: 2 turns of a 2200 mm wheel in 512/1024 s
        assertEquals(31.68, CyclingSerializer.calculateWheelKPH(current, previous, 2200.0, 1024), 0.001)
        // Both crank counters too: 3 turns in 1036/1024 s
        assertEquals(3 * 60 / (1036 / 1024.0), CyclingSerializer.calculateCrankRPM(current, previous), 0.001)
    }

    @Test
    fun aCrankTurnAfterMoreThan32SecondsGivesItsOwnCadence() {
        val previous = CyclingSerializer.CyclingMeasurementData(0, 0, 0, 100, 0)
        val current = CyclingSerializer.CyclingMeasurementData(0, 0, 0, 101, 40960)
        // 1 turn in 40960/1024 = 40 s, past the 32767 ticks a signed 16-bit delta holds
        assertEquals(1.5, CyclingSerializer.calculateCrankRPM(current, previous), 0.001)
    }

    @Test
    fun powerMeasurementReadsThePowerAndTheFlaggedFields() {
        // Flags 0x20, 0x00 add crank data after the 16-bit power 0x00C8 = 200 W: 5 revolutions,
        // then time 0x0400 = 1024. The balance flag is clear, so the balance is null.
        val data = CyclingPowerSerializer.readMeasurement(characteristic(0x20, 0x00, 0xC8, 0x00, 0x05, 0x00, 0x00, 0x04))
        assertEquals(200, data.instantaneousPower)
        assertEquals(5, data.cumulativeCrankRevolutions)
        assertEquals(1024, data.lastCrankEventTime)
        assertNull(data.pedalPowerBalance)
        // Flags 0x03 add the one-byte balance 0x64 = 100 after the power 0x00FA = 250, and also
        // set the balance reference.
        val balance = CyclingPowerSerializer.readMeasurement(characteristic(0x03, 0x00, 0xFA, 0x00, 0x64))
        assertEquals(250, balance.instantaneousPower)
        assertEquals(100, balance.pedalPowerBalance)
        assertEquals(true, balance.pedalPowerBalanceReference)
    }

    @Test
    fun trainerCommandsCarryTheirOpCodeAndSignedValues() {
        // Opcode 0x42 comes first, then 250 as 0xFA, 0x00; masking with 0xFF compares the bytes as
        // 0 to 255.
        assertEquals(listOf(0x42, 0xFA, 0x00), CyclingPowerSerializer.trainerSetErgMode(250).map { it.toInt() and 0xFF })
        // A 2 m/s tailwind on a 5 % downhill
        assertEquals(
            listOf(0x49, 0x30, 0xF8, 0x0C, 0xFE, 40, 51),
            WahooSerializer.setIndoorBikeSimulationSettings(-2.0, -5.0, 0.004, 0.51).map { it.toInt() }
        )
    }

    @Test
    fun indoorBikeDataFieldsFollowTheFlags() {
        // Speed (bit 0 clear), cadence, power and heart rate
        val data = FitnessMachineSerializer.readIndoorBikeData(
            byteArrayOf(0x44, 0x02, 0xC4.toByte(), 0x09, 0xB4.toByte(), 0x00, 0xC8.toByte(), 0x00, 131.toByte())
        )!!
        assertEquals(25.0, data.instantaneousSpeed!!, 0.001)
        assertEquals(90.0, data.instantaneousCadence!!, 0.001)
        assertEquals(200, data.instantaneousPower)
        assertEquals(131, data.heartRate)
        // "More data" set: no speed, the power comes first
        val moreData = FitnessMachineSerializer.readIndoorBikeData(byteArrayOf(0x41, 0x00, 0x2C, 0x01))!!
        assertNull(moreData.instantaneousSpeed)
        assertEquals(300, moreData.instantaneousPower)
    }

    @Test
    fun controlPointAnswersAndMachineStatus() {
        // 0x80 marks a response, the first 0x05 names the request it answers and the second 0x05
        // is the result.
        val answer = FitnessMachineSerializer.ControlPointResponse.readControlPointResponse(byteArrayOf(0x80.toByte(), 0x05, 0x05))!!
        assertEquals(FitnessMachineSerializer.ControlOpCode.SET_TARGET_POWER, answer.requestOpCode)
        assertEquals(FitnessMachineSerializer.ResultCode.CONTROL_NOT_PERMITTED, answer.resultCode)
        // Without the leading 0x80 the bytes are not a response and the reader returns null.
        assertNull(FitnessMachineSerializer.ControlPointResponse.readControlPointResponse(byteArrayOf(0x05, 0x05, 0x01)))
        // Status 0x08 is TARGET_POWER_CHANGED, followed by the new target 0x00C8 = 200.
        val status = FitnessMachineSerializer.MachineStatusResponse.readMachineStatus(ubyteArrayOf(0x08u, 0xC8u, 0x00u))!!
        assertEquals(FitnessMachineSerializer.MachineStatusResponseFlags.TARGET_POWER_CHANGED, status.opCode)
        assertEquals(200.toShort(), status.targetPower)
        assertEquals(
            listOf(0x05, 0xC8, 0x00),
            FitnessMachineSerializer.IndoorBikeSimulationParameters.setTargetPower(200).map { it.toInt() and 0xFF }
        )
    }

    @Test
    fun cycleOpsResponseParametersFollowTheMode() {
        // The two 16-bit parameters are 0x012C = 300 and 0x00FA = 250, each low byte first.
        val response = CycleOpsSerializer.readResponse(characteristic(0x00, 0x10, 0x03, 0x2C, 0x01, 0xFA, 0x00, 0x00, 0x00, 0x00))!!
        assertEquals(CycleOpsSerializer.ControlMode.POWER_RANGE, response.mode)
        assertEquals(300.toShort(), response.parameter1)
        assertEquals(250.toShort(), response.parameter2)
    }

    /**
     * identifyPacket must accept the bytes or the !! throws; the page readers get only the message
     * it extracts.
     */
    private fun tacxMessage(vararg bytes: Int) = TacxSerializer.identifyPacket(characteristic(*bytes))!!.message

    @Test
    fun tacxTrainerPagesReadTheirBytesUnsigned() {
        // 0x83 and 0x82 must come out as 131 and 130, not negative. Accumulated power 0x80, 0x01
        // is 384. Power is 0xC8 plus the low four bits of 0x30 times 256, which is 200.
        val trainer = TacxSerializer.readTrainerData(tacxMessage(0xA4, 0x09, 0x4E, 0x05, 0x19, 0x83, 0x82, 0x80, 0x01, 0xC8, 0x30, 0x20, 0xA7))
        assertEquals(131.toShort(), trainer.updateEventCount)
        assertEquals(130.toShort(), trainer.cadenceRPM)
        assertEquals(384.toShort(), trainer.accumulatedPowerW)
        assertEquals(200, trainer.powerW.toInt())
        // The power's high bits are the low bits of byte 6
        val power = TacxSerializer.readTrainerData(tacxMessage(0xA4, 0x09, 0x4E, 0x05, 0x19, 0x01, 0x5A, 0x00, 0x00, 0x2C, 0x31, 0x20, 0x99))
        assertEquals(300, power.powerW.toInt())
        // Time 0xA0 = 160 quarter seconds = 40 s; distance 0xC8 = 200 m; speed 0x208D = 8333
        // thousandths = 8.333 m/s; heart rate 0x96 = 150.
        val fe = TacxSerializer.readGeneralFE(tacxMessage(0xA4, 0x09, 0x4E, 0x05, 0x10, 0x19, 0xA0, 0xC8, 0x8D, 0x20, 0x96, 0x05, 0xB9))
        assertEquals(40.0, fe.elapsedTimeSeconds, 0.0)
        assertEquals(200, fe.distanceTraveledMeters.toInt())
        assertEquals(8.333 * 3.6, fe.speedKmH, 0.0001)
        assertEquals(150, fe.heartRateBPM.toInt())
        // Cycle length 0xD2 = 210 cm = 2.1 m; incline 0x0096 = 150 hundredths = 1.5 %; resistance
        // 0x96 = 150 half-percent steps = 75 %.
        val settings = TacxSerializer.readGeneralSettings(tacxMessage(0xA4, 0x09, 0x4E, 0x05, 0x11, 0xFF, 0xFF, 0xD2, 0x96, 0x00, 0x96, 0x20, 0x05))
        assertEquals(2.1, settings.cycleLengthM, 0.0001)
        assertEquals(1.5, settings.inclinePercent, 0.0001)
        assertEquals(75.0, settings.resistanceLevelPercent, 0.0)
    }

    @Test
    fun tacxCommandsAreReadBackByTheirOwnReaders() {
        // Turns a built command back into ints so it goes through the same characteristic() and
        // identifyPacket path as received data.
        fun read(packet: ByteArray) = tacxMessage(*packet.map { it.toInt() }.toIntArray())
        // Each command is built, parsed as if received and read back by its own page reader, so
        // encoder and decoder must agree.
        assertEquals(250.0, TacxSerializer.readTargetPower(read(TacxSerializer.sendTargetPower(250))).targetPowerW, 0.0)
        // Resistance in percent, as the app asks for it (0 to 100)
        assertEquals(75.0, TacxSerializer.readBasicResistance(read(TacxSerializer.sendBasicResistance(75.0))).totalResistancePercent, 0.0)
        val wind = TacxSerializer.readWindResistance(read(TacxSerializer.sendWindResistance(1.5, 10.0, 0.5)))
        assertEquals(1.5, wind.windResistanceCoefficientKgM, 0.0001)
        assertEquals(10.0, wind.windSpeedKmH, 0.0)
        assertEquals(0.5, wind.draftingFactor, 0.0001)
        val track = TacxSerializer.readTrackResistance(read(TacxSerializer.sendTrackResistance(5.0, 0.004)))
        assertEquals(5.0, track.gradePercent, 0.0001)
        assertEquals(0.004, track.rollingResistanceCoefficient, 0.000001)
        // In both calls the first argument is what comes back as spindownSuccess.
        assertTrue(TacxSerializer.readCalibrationCommand(read(TacxSerializer.startCalibrationCommand(true, false))).spindownSuccess)
        assertFalse(TacxSerializer.readCalibrationCommand(read(TacxSerializer.startCalibrationCommand(false, true))).spindownSuccess)
        // Page 70 carries the requested page in byte 6 and the command in byte 7
        val request = read(TacxSerializer.sendPageRequest(0x36))
        assertEquals(listOf(0x36, 0x01), listOf(request[6].toInt(), request[7].toInt()))
    }
}
