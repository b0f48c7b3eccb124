/*
 * Maps each sensor type to the drawable and unit string resources used on different screens. No
 * when has an else branch, and SPEED and UNKNOWN always share a result.
 */
package com.galnenix.bikevo.outdoor.extensions.sensor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.R
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.enums.sensor.SensorType.*

@DrawableRes
fun SensorType.getIconResId() =
    when (this) {
        //TODO definition of speed icon
        SPEED, UNKNOWN -> R.drawable.ic_speed_sensors_40dp
        HEART_RATE -> R.drawable.ic_heart_rate_sensor_20dp
        CADENCE -> R.drawable.ic_cadence_20dp
        POWER -> R.drawable.ic_power_sensor_20dp
    }

/**
 * Maps the same types to the fill-style icon set, except heart rate, which uses the 36dp icon.
 */
@DrawableRes
fun SensorType.getIconResIdForTest() =
    when (this) {
        //TODO definition of speed icon
        SPEED, UNKNOWN -> R.drawable.ic_speed_sensor_fill_20dp
        HEART_RATE -> R.drawable.ic_heart_rate_sensors_36dp
        CADENCE -> R.drawable.ic_cadence_sensor_fill_20dp
        POWER -> R.drawable.ic_power_sensor_fill_20dp
    }

/**
 * Mostly matches getIconResId, but heart rate takes the 36dp icon that getIconResIdForTest also
 * uses.
 */
@DrawableRes
fun SensorType.getIconPriorityResId() =
    when (this) {
        //TODO definition of speed icon
        SPEED, UNKNOWN -> R.drawable.ic_speed_sensors_40dp
        HEART_RATE -> R.drawable.ic_heart_rate_sensors_36dp
        CADENCE -> R.drawable.ic_cadence_20dp
        POWER -> R.drawable.ic_power_sensor_20dp
    }

/**
 * Gives the unit label for each type's reading; UNKNOWN shows the speed unit.
 */
@StringRes
fun SensorType.getUnitResId() =
    when (this) {
        SPEED, UNKNOWN -> R.string.ts_sensori_connessi_speed_unit_measure
        HEART_RATE -> R.string.ts_sensori_connessi_cardio_unit_measure
        CADENCE -> R.string.ts_sensori_connessi_cadence_unit_measure
        POWER -> R.string.ts_sensori_connessi_power_unit_measure
    }
