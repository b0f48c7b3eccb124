/*
 * Shows the four live values only between onResume and onPause, the span in which it listens to
 * SensorManager. On resume it first fills the fields from every known sensor, since readings
 * arrive only when a sensor updates; after that each update refreshes only the fields that sensor
 * currently serves.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentFreeTrainingSlide01Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.sensor.Sensor

/**
 * The free ride's live values: heart rate, cadence, power and speed of the sensors chosen for
 * them, shown as each reading arrives while the page is on screen.
 */
class FreeTrainingSlide01Fragment : BaseFragment(), SensorManager.SensorManagerListener {

    private lateinit var binding: FragmentFreeTrainingSlide01Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFreeTrainingSlide01Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        SensorManager.addListener(this)
        SensorManager.sensors.forEach { show(it) }
    }

    override fun onPause() {
        super.onPause()
        SensorManager.removeListener(this)
    }

    /**
     * Each check is independent, so one sensor that holds several roles fills several fields; a
     * field with no sensor in that role keeps its last text.
     */
    private fun show(sensor: Sensor) {
        if (sensor.isCurrentHeartRateSensor()) binding.fragmentFreeTrainingSlide01HardRateTv.text = sensor.heartRateString
        if (sensor.isCurrentCadenceSensor()) binding.fragmentFreeTrainingSlide01CadenceTv.text = sensor.cadenceString
        if (sensor.isCurrentPowerSensor()) binding.fragmentFreeTrainingSlide01PowerTv.text = sensor.powerString
        if (sensor.isCurrentSpeedSensor()) binding.fragmentFreeTrainingSlide01SpeedTv.text = sensor.speedString
    }

    override fun onSensorUpdated(sensor: Sensor) {
        // The update is queued on the view's thread; once the view is gone, view is null and the
        // reading is dropped.
        view?.post { show(sensor) }
    }

    /**
     * Finding, choosing, connecting or losing a sensor needs nothing here; values change only
     * through onSensorUpdated.
     */
    override fun onSensorFound(sensor: Sensor) {}

    override fun onSensorSelectedChanged(sensor: Sensor) {}

    override fun onSensorConnected(sensor: Sensor) {}

    override fun onSensorReady(sensor: Sensor) {}

    override fun onSensorDisconnected(sensor: Sensor) {}
}
