/*
 * Lists the quantities a SensorSupportErg range can describe for a sensor.
 */
package com.galnenix.sensors.models.enums.sensor

enum class ErgType {
    SPEED, INCLINATION, RESISTANCE_LEVEL, POWER, HEART_RATE
}
