/*
 * Gives the minimum, maximum and smallest step a sensor allows for one ErgType.
 */
package com.galnenix.sensors.models.sensor

import com.galnenix.sensors.models.enums.sensor.ErgType

data class SensorSupportErg(
    val ergType: ErgType,
    val minimum: Double,
    val maximum: Double,
    val minimumIncrement:Double
)
