/*
 * A view model for a sensor-connection screen: while discovery runs it is registered with the
 * shared SensorManager, connects every sensor found, and publishes a four-row list (speed, heart
 * rate, cadence, power) through useCaseLiveData when a sensor becomes ready or the selection
 * changes. Each row is given one of four private LiveData holders, which onSensorUpdated feeds
 * with fresh readings, so values can change without rebuilding the list. canGoToTraining compares
 * the sensors requirement list with the ids currently selected in SensorManager. startDiscovery
 * and stopDiscovery are meant to be paired, since the listener registration exists only between
 * them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.training.criticaltest.TrainingSensor
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.sensor.Sensor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectSensorsViewModel: BaseViewModel(), SensorManager.SensorManagerListener {
    sealed class ConnectSensorsUseCase {
        /**
         * Carries a freshly built row list; wrapped in Event when posted so the observer can treat
         * each emission as a single occurrence.
         */
        data class OnItems(val items: List<CompatibilityCheckDeviceItem>): ConnectSensorsUseCase()
    }

    /* ---------------------------------------------------------------------------------------- */
    // Use case values
    /* ---------------------------------------------------------------------------------------- */
    val useCaseLiveData: MutableLiveData<Event<ConnectSensorsUseCase>> = MutableLiveData()

    /**
     * These holders are created once per view model and passed into every rebuilt row list, so
     * rows from a rebuild keep the same holders that onSensorUpdated writes to.
     */
    private val speedValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()
    private val cadenceValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()
    private val powerValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()
    private val heartRateValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()

    /**
     * Requirement entries read by canGoToTraining; while the list is empty no sensor is required
     * and the check passes.
     */
    var sensors: List<TrainingSensor> = listOf()
    /* ---------------------------------------------------------------------------------------- */


    /* ------------------------------------------------------------------------------------- */
    // Life cycle
    /* ------------------------------------------------------------------------------------- */
    fun startDiscovery() {
        // Registering before discovery starts lets callbacks raised as soon as scanning begins
        // reach this model.
        SensorManager.addListener(this)
        SensorManager.startDiscovery()
    }

    fun stopDiscovery() {
        // Removing the listener first stops further callbacks from reaching this model while
        // discovery is shutting down.
        SensorManager.removeListener(this)
        SensorManager.stopDiscovery()
    }

    fun loadItems() {
        updateUiItems()
    }
    /* ------------------------------------------------------------------------------------- */

    /* ------------------------------------------------------------------------------------- */
    // Public functions
    /* ------------------------------------------------------------------------------------- */
    fun canGoToTraining(): Boolean {
        // Starts true and can only be cleared; for example, one required HEART_KEY entry with
        // currentHeartRateSelectedId null makes the result false whatever the other entries say.
        var canGoToTraining = true
        // Required sensors are only checked for plans other than weight loss
        if (SessionManager.userProfile?.planType != PlanType.WEIGHTLOSS) {
            // A missing user profile gives a null plan type, which differs from WEIGHTLOSS, so the
            // checks still run in that case.
            sensors.forEach {
                when (it.key) {
                    TrainingSensor.KeySensorType.SPEED_KEY -> if (it.required && SensorManager.currentSpeedSelectedId == null) canGoToTraining = false
                    TrainingSensor.KeySensorType.HEART_KEY -> if (it.required && SensorManager.currentHeartRateSelectedId == null) canGoToTraining = false
                    TrainingSensor.KeySensorType.CADENCE_KEY -> if (it.required && SensorManager.currentCadenceSelectedId == null) canGoToTraining = false
                    TrainingSensor.KeySensorType.POWER_KEY -> if (it.required && SensorManager.currentPowerSelectedId == null) canGoToTraining = false
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        return canGoToTraining
    }
    /* ------------------------------------------------------------------------------------- */


    /* ------------------------------------------------------------------------------------- */
    // Private functions
    /* ------------------------------------------------------------------------------------- */
    private fun updateUiItems() {
        // Rows are always built in this fixed order; each row's sensor is the first entry in
        // SensorManager.sensors whose bikevoId equals the selected id for that kind, or null if
        // none matches.
        val items = mutableListOf<CompatibilityCheckDeviceItem>()

        items.add(CompatibilityCheckDeviceItem.DeviceSpeed(R.string.ts_sensori_empty_speed, speedValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentSpeedSelectedId}))
        items.add(CompatibilityCheckDeviceItem.DeviceHeartRate(R.string.ts_sensori_empty_cardio, heartRateValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentHeartRateSelectedId}))
        items.add(CompatibilityCheckDeviceItem.DeviceCadence(R.string.ts_sensori_empty_cadence, cadenceValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentCadenceSelectedId}))
        items.add(CompatibilityCheckDeviceItem.DevicePower(R.string.ts_sensori_empty_power, powerValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentPowerSelectedId}))

        // LiveData.value may only be set on the main thread, which is why onSensorReady switches
        // to Dispatchers.Main before calling this.
        useCaseLiveData.value = Event(ConnectSensorsUseCase.OnItems(items))
    }
    /* ------------------------------------------------------------------------------------- */


    /* ------------------------------------------------------------------------------------- */
    // Sensor manager listener
    /* ------------------------------------------------------------------------------------- */
    override fun onSensorFound(sensor: Sensor) {
        // Every discovered sensor is connected immediately, with no filtering by kind.
        SensorManager.connectDevice(sensor.device)
    }

    override fun onSensorConnected(sensor: Sensor) {

    }

    override fun onSensorReady(sensor: Sensor) {
        // Hops to the main dispatcher so the LiveData write inside updateUiItems happens on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            updateUiItems()
        }
    }

    override fun onSensorDisconnected(sensor: Sensor) {

    }

    override fun onSensorUpdated(sensor: Sensor) {
        CoroutineScope(Dispatchers.Main).launch {
            // The four checks are independent, so a sensor that counts as current for several
            // kinds updates each matching holder.
            if (sensor.isCurrentSpeedSensor()) speedValueLiveData.value = sensor
            if (sensor.isCurrentCadenceSensor()) cadenceValueLiveData.value = sensor
            if (sensor.isCurrentHeartRateSensor()) heartRateValueLiveData.value = sensor
            if (sensor.isCurrentPowerSensor()) powerValueLiveData.value = sensor
        }
    }

    override fun onSensorSelectedChanged(sensor: Sensor) {
        // Rebuilds the rows so each one looks up the newly selected sensor by id.
        updateUiItems()
    }
    /* ------------------------------------------------------------------------------------- */
}
