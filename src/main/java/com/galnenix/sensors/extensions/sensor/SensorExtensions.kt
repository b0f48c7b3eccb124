package com.galnenix.sensors.extensions.sensor

import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.sensor.Sensor
import com.galnenix.sensors.models.sensor.SensorSupportErg

fun Sensor.isCurrentSpeedSensor(): Boolean = device.bikevoId == SensorManager.currentSpeedSelectedId

fun Sensor.isCurrentCadenceSensor(): Boolean = device.bikevoId == SensorManager.currentCadenceSelectedId

fun Sensor.isCurrentHeartRateSensor(): Boolean = device.bikevoId == SensorManager.currentHeartRateSelectedId

fun Sensor.isCurrentPowerSensor(): Boolean = device.bikevoId == SensorManager.currentPowerSelectedId

/**
 * True when the sensor is the one selected for [sensorType]; UNKNOWN has no selection.
 */
fun Sensor.isCurrentSensorSelected(sensorType: SensorType): Boolean = when (sensorType) {
    SensorType.SPEED -> isCurrentSpeedSensor()
    SensorType.CADENCE -> isCurrentCadenceSensor()
    SensorType.HEART_RATE -> isCurrentHeartRateSensor()
    SensorType.POWER -> isCurrentPowerSensor()
    SensorType.UNKNOWN -> false
}

/**
 * True while a sensor that computes the speed from the wheel revolutions has no wheel
 * circumference yet.
 */
fun Sensor.shouldSetWheelCircumference(): Boolean = isSpeedFromWheelRevolutions && wheelCircumferenceMM == null

/**
 * The targets the sensor (a trainer) accepts, with their ranges; empty for a plain sensor.
 */
val Sensor.supportedErg: List<SensorSupportErg>
    get() = supportedErgList
