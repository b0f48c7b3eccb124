/*
 * Lists the sensors that support one chosen sensor type, lets the user pick one as the current
 * sensor for that type or toggle its connection, and publishes the list as events on a LiveData.
 * loadItems registers this view model as a SensorManager listener and sets the type; onCleared
 * removes the listener. Picking a connected sensor stores its bikevoId as the current id for the
 * type and rebuilds the list. For a speed sensor that needs it, a wheel-setup event follows.
 * Connect, ready and disconnect callbacks rebuild the list on the Main dispatcher, and a
 * disconnect first clears any current ids that point at that sensor.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.SelectNewDeviceUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSensorSelected
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.extensions.sensor.shouldSetWheelCircumference
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.SensorType
import com.galnenix.sensors.models.sensor.Sensor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectNewDeviceViewModel  : BaseViewModel(), SensorManager.SensorManagerListener {

    /**
     * Decides which sensors are listed and which current-id setter a pick uses. It stays CADENCE
     * until loadItems replaces it.
     */
    private var currentSensorType: SensorType = SensorType.CADENCE

    /**
     * One stream carries both the item lists and the wheel-setup navigation request.
     */
    val useCaseLiveData: MutableLiveData<Event<SelectNewDeviceUseCase>> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Pairs with addListener in loadItems so the manager stops calling back into a cleared
        // view model.
        SensorManager.removeListener(this)
    }

    fun loadItems(ordinal: Int) {
        SensorManager.addListener(this)
        // The ordinal must be a valid index into SensorType.values(). For example, 0 gives the
        // first declared constant, and an out-of-range value throws.
        currentSensorType = SensorType.values()[ordinal]
        updateUi()
    }

    fun onItemSelected(sensor: Sensor) {

        // Only a connected sensor becomes current. Otherwise a connection is just requested, and
        // the user must pick the sensor again once the refreshed list shows it connected.
        if (sensor.state == DeviceConnectionState.CONNECTED) {
            val bikevoID = sensor.device.bikevoId
            SensorManager.connectDevice(sensor.device)
            // Types without a case still get the connect call and the refresh, but no selection
            // changes.
            when(currentSensorType) {
                SensorType.CADENCE -> {
                    SensorManager.setCurrentCadenceSelectedId(bikevoID)
                }
                SensorType.POWER -> {
                    SensorManager.setCurrentPowerSelectedId(bikevoID)
                }
                SensorType.HEART_RATE -> {
                    SensorManager.setCurrentHeartRateSelectedId(bikevoID)
                }
                SensorType.SPEED -> {
                    SensorManager.setCurrentSpeedSelectedId(bikevoID)
                }
                else -> { }
            }
            // The list is rebuilt after the id is set, so each item's selected flag reflects the
            // new choice.
            updateUi()
            // The wheel-setup event is emitted after the refreshed item list and only for the
            // SPEED type.
            if(currentSensorType == SensorType.SPEED && sensor.shouldSetWheelCircumference()) useCaseLiveData.value = Event(SelectNewDeviceUseCase.GoToSelectedWheel)
        } else {
            SensorManager.connectDevice(sensor.device)
        }
    }

    fun onItemToggleConnectionButtonClick(sensor: Sensor) {
        // CONNECTING counts as on, so a tap during a connection attempt calls disconnect. Any
        // other state is ignored.
        when(sensor.state) {
            DeviceConnectionState.CONNECTING, DeviceConnectionState.CONNECTED -> {
                sensor.disconnect()
            }
            DeviceConnectionState.DISCONNECTED -> {
                sensor.connect()
            }
            else -> { /* Nothing */ }
        }
    }

    private fun updateUi() {

        val lSelectNewDeviceUiItems: MutableList<SelectNewDeviceUiItem> = mutableListOf()

        // A sensor is kept if its types include the current type, so a sensor with several types
        // shows up in the list of each of them.
        SensorManager.getSensors().filter { it.types.contains(currentSensorType) }.forEach { sensor ->
            lSelectNewDeviceUiItems.add(
                SelectNewDeviceUiItem(sensor.device.name, sensor.device.bikevoId, sensor, sensor.isCurrentSensorSelected(currentSensorType))
            )
        }

        // The whole list is replaced each time. It is empty when no sensor matches.
        useCaseLiveData.value = Event(SelectNewDeviceUseCase.OnItems(lSelectNewDeviceUiItems))

    }

    private fun onDisconnectSensor(sensor: Sensor) {
        // Each check is independent, so a sensor that is current in several roles is cleared from
        // all of them before the list is rebuilt.
        if(sensor.isCurrentSpeedSensor()) SensorManager.setCurrentSpeedSelectedId(null)
        if(sensor.isCurrentCadenceSensor()) SensorManager.setCurrentCadenceSelectedId(null)
        if(sensor.isCurrentHeartRateSensor()) SensorManager.setCurrentHeartRateSelectedId(null)
        if(sensor.isCurrentPowerSensor()) SensorManager.setCurrentPowerSelectedId(null)
        updateUi()
    }

    /**
     * UseCases
     */
    sealed class SelectNewDeviceUseCase {
        data class OnItems(val items: List<SelectNewDeviceUiItem>): SelectNewDeviceUseCase()
        object GoToSelectedWheel: SelectNewDeviceUseCase()
        object Close: SelectNewDeviceUseCase()
    }

    /** SensorManager.SensorManagerListener */

    override fun onSensorFound(sensor: Sensor) {
        // Every sensor that is found gets a connection request, whatever its type.
        SensorManager.connectDevice(sensor.device)
    }

    override fun onSensorUpdated(sensor: Sensor) {
    }

    override fun onSensorSelectedChanged(sensor: Sensor) {
    }

    override fun onSensorConnected(sensor: Sensor) {
        // Setting LiveData.value must happen on the main thread, so the refresh is launched on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            updateUi()
        }
    }

    override fun onSensorReady(sensor: Sensor) {
        CoroutineScope(Dispatchers.Main).launch {
            updateUi()
        }
    }

    override fun onSensorDisconnected(sensor: Sensor) {
        CoroutineScope(Dispatchers.Main).launch {
            onDisconnectSensor(sensor)
        }
    }
}
