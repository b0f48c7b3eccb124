package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.models.sensor.Sensor

/**
 * The checks are independent, so a sensor current for several metrics updates every matching pair.
 * Setting LiveData value directly must happen on the main thread.
 */
private suspend fun RatingTestViewModel.updateSensorValues(sensor: Sensor) {
    if (sensor.isCurrentSpeedSensor()) {
        speedValueLiveData.value = sensor
        updateSpeedDataLiveData.value = sensor.speedString
    }

    if (sensor.isCurrentCadenceSensor()) {
        cadenceValueLiveData.value = sensor
        updateCadenceDataLiveData.value = sensor.cadenceString
    }

    if (sensor.isCurrentHeartRateSensor()) {
        heartRateValueLiveData.value = sensor
        updateHeartRateDataLiveData.value = sensor.heartRateString
    }

    if (sensor.isCurrentPowerSensor()) {
        powerValueLiveData.value = sensor
        updatePowerDataLiveData.value = sensor.powerString
    }
}
