/*
 * Lists the sensor kinds, each paired with a lowercase string in connectionType.
 */
package com.galnenix.sensors.models.enums.sensor

enum class SensorType(val connectionType: String) {
    UNKNOWN("unknown"), CADENCE("cadence"), HEART_RATE("heart"), POWER("power"), SPEED("speed")
}
