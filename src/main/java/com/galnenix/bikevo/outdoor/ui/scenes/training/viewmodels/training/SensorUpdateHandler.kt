/*
 * Pushes one sensor's formatted readings to the view model, writing each metric's string only when
 * this sensor is the current one for that metric.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.models.sensor.Sensor

class SensorUpdateHandler(private val sensor: Sensor, private val viewModel: TrainingViewModel) {
    /**
     * The checks are independent: a sensor that is current for several metrics updates each of
     * them, and one that is current for none changes nothing.
     */
    fun update() {
        if (sensor.isCurrentSpeedSensor()) viewModel.updateSpeedDataLiveData.value = sensor.getSpeedString()
        if (sensor.isCurrentCadenceSensor()) viewModel.updateCadenceDataLiveData.value = sensor.getCadenceString()
        if (sensor.isCurrentHeartRateSensor()) viewModel.updateHeartRateDataLiveData.value = sensor.getHeartRateString()
        if (sensor.isCurrentPowerSensor()) viewModel.updatePowerDataLiveData.value = sensor.getPowerString()
    }
}
