/*
 * Turns two successive cycling measurement snapshots into wheel speed in km/h and crank cadence in
 * RPM, and maps a sensor-location byte to an enum. Both calculations take the newer reading first,
 * derive revolution and event-time deltas through deltaWithRollover, then divide. The object is
 * one shared instance, so its stored speed, cadence and repeat counters carry over between calls
 * and between sensors. A reading with no new events repeats the last valid value once, then yields
 * 0.0.
 */
package com.galnenix.sensors.ble.services.cycling

import android.bluetooth.BluetoothGattCharacteristic

object CyclingSerializer {
    open class CyclingMeasurementData(
        open var timestamp: Long = 0,
        open var cumulativeWheelRevolutions: Int = 0,
        open var lastWheelEventTime: Int = 0,
        open var cumulativeCrankRevolutions: Int = 0,
        open var lastCrankEventTime: Int = 0
    )

    data class Features(
        val features: List<Feature>
    ) {
        data class Feature(val type: FeaturesTypes, val support: Boolean)
    }

    enum class FeaturesTypes(val mask: Int) {
        WHEEL_REVOLUTION_DATA_SUPPORTED(1 shl 0),
        CRANK_REVOLUTION_DATA_SUPPORTED(1 shl 1),
        MULTIPLE_SENSOR_LOCATIONS_SUPPORTED(1 shl 2),
    }

    /**
     * Cadence fallback state: the value from the last reading with new crank events, and how many
     * stale readings have reused it since (0 or 1).
     */
    private var lastValidCalculatedCadence: Double = 0.0
    private var countLastValidCalculatedCadence: Int = 0

    private var lastValidCalculatedSpeed: Double = 0.0
    private var countLastValidCalculatedSpeed: Int = 0

    /**
     * Example: 2 new revolutions over 2048 ticks at resolution 1024 take 2 s, so 2 / (2 / 60) = 60
     * rev/min; with a 2096 mm wheel that is 125760 mm/min, and times 0.000001 and 60 gives about
     * 7.55 km/h.
     */
    fun calculateWheelKPH(
        current: CyclingMeasurementData,
        previous: CyclingMeasurementData,
        wheelCircumferenceMM: Double,
        wheelTimeResolution: Int
    ): Double {
        val currentCumulativeWheelRevolutions = current.cumulativeWheelRevolutions
        val previousCumulativeWheelRevolutions= previous.cumulativeWheelRevolutions
        val currentLastWheelEventTime = current.lastWheelEventTime
        val previousLastWheelEventTime = previous.lastWheelEventTime

        // Calculate wheel speed in km/h
        var wheelKPH = 0.0
        if (previousCumulativeWheelRevolutions != currentCumulativeWheelRevolutions &&
            previousLastWheelEventTime != currentLastWheelEventTime) {

            countLastValidCalculatedSpeed = 0

            // Wheel revolutions wrap at Int.MAX_VALUE while event times are 16-bit and wrap at
            // 65536; dividing by wheelTimeResolution turns ticks into seconds.
            val wheelRevolutions = deltaWithRollover(currentCumulativeWheelRevolutions,
                previousCumulativeWheelRevolutions,
                Int.MAX_VALUE)
            val timeElapsed = deltaWithRollover(
                currentLastWheelEventTime,
                previousLastWheelEventTime,
                UShort.MAX_VALUE.toInt() + 1).toDouble()/wheelTimeResolution
            if (timeElapsed > 0.0) {
                wheelKPH = 60 * (wheelRevolutions / (timeElapsed / 60) * wheelCircumferenceMM * 0.000001) // convert mm/min to km/h
                // Only a positive interval updates the stored speed; otherwise this call returns
                // 0.0.
                lastValidCalculatedSpeed = wheelKPH

            }
        } else {
            // The first stale reading after a valid one returns the stored speed; later ones leave
            // the counter at 1 and return 0.0 until new events reset it.
            if(countLastValidCalculatedSpeed != 1) {
                countLastValidCalculatedSpeed += 1
                wheelKPH = lastValidCalculatedSpeed
            }
        }

        return wheelKPH
    }

    fun calculateCrankRPM(
        current: CyclingMeasurementData,
        previous: CyclingMeasurementData
    ): Double {
        val currentCumulativeCrankRevolutions = current.cumulativeCrankRevolutions
        val previousCumulativeCrankRevolutions= previous.cumulativeCrankRevolutions
        val currentLastCrankEventTime = current.lastCrankEventTime
        val previousLastCrankEventTime = previous.lastCrankEventTime

        var crankRPM = 0.0
        // Calculate crank cadence in RPM
        if (previousCumulativeCrankRevolutions != currentCumulativeCrankRevolutions &&
            previousLastCrankEventTime != currentLastCrankEventTime) {

            countLastValidCalculatedCadence = 0

            val crankRevolutions = deltaWithRollover(currentCumulativeCrankRevolutions,
                previousCumulativeCrankRevolutions,
                UShort.MAX_VALUE.toInt() + 1)
            // Crank revolutions and event times are both 16-bit counters, and time is fixed at
            // 1/1024 s per tick. Example: 3 revolutions over 2048 ticks take 2 s, so 3 / (2 / 60)
            // = 90 RPM.
            val timeElapsed = deltaWithRollover(
                currentLastCrankEventTime,
                previousLastCrankEventTime,
                UShort.MAX_VALUE.toInt() + 1
            ).toDouble()/1024
            if (timeElapsed > 0.0) {
                lastValidCalculatedCadence = crankRevolutions / (timeElapsed / 60)
            }
            // Unlike the wheel path, the stored cadence is returned even when the interval was not
            // positive.
            crankRPM = lastValidCalculatedCadence

        } else {
            if (countLastValidCalculatedCadence != 1) {
                countLastValidCalculatedCadence += 1
                crankRPM = lastValidCalculatedCadence
            }
        }

        return crankRPM
    }

    /**
     * Reads the first byte as an unsigned 8-bit code and returns the matching location, or null
     * for a null characteristic or an unmatched code.
     */
    fun readSensorLocation(bgCharacteristic: BluetoothGattCharacteristic?): SensorLocationType? {
        bgCharacteristic?.let { it ->
            val offset = 0
            val flag = it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, offset)
            return SensorLocationType.values().firstOrNull {
                it.location == flag
            }
        }?: return null
    }

    enum class SensorLocationType(val location: Int){
        OTHER(0), //BODY_SENSOR_LOCATION_OTHER
        TOP_OF_SHOE(1), //BODY_SENSOR_LOCATION_TOP_OF_SHOE
        IN_SHOE(2), //BODY_SENSOR_LOCATION_IN_SHOE
        HIP(3), //BODY_SENSOR_LOCATION_HIP
        FRONT_WHEEL(4), //BODY_SENSOR_LOCATION_FRONT_WHEEL
        LEFT_CRANK(5), //BODY_SENSOR_LOCATION_LEFT_CRANK
        RIGHT_CRANK(6), //BODY_SENSOR_LOCATION_RIGHT_CRANK
        LEFT_PEDAL(7), //BODY_SENSOR_LOCATION_LEFT_PEDAL
        RIGHT_PEDAL(8), //BODY_SENSOR_LOCATION_RIGHT_PEDAL
        FRONT_HUB(9), //BODY_SENSOR_LOCATION_FRONT_HUB
        REAR_DROPOUT(10), //BODY_SENSOR_LOCATION_REAR_DROPOUT
        CHAINSTAY(11), //BODY_SENSOR_LOCATION_CHAINSTAY
        REAR_WHEEL(12), //BODY_SENSOR_LOCATION_REAR_WHEEL
        REAR_HUB(13), //BODY_SENSOR_LOCATION_REAR_HUB
        CHEST(14), //BODY_SENSOR_LOCATION_CHEST
        SPIDER(15), //BODY_SENSOR_LOCATION_SPIDER
        CHAIN_RING(16) //BODY_SENSOR_LOCATION_CHAIN_RING
    }

    // Difference between two counter readings, accounting for the counter wrapping past max
    private fun deltaWithRollover(i: Int,
                                  old: Int,
                                  max: Int): Int {
        // E.g. i = 10, old = 65530, max = 65536 gives 16.
        return if (old > i)
            // When old exceeds i, the counter is taken to have wrapped exactly once.
            max - old + i
        else i - old
    }


}
