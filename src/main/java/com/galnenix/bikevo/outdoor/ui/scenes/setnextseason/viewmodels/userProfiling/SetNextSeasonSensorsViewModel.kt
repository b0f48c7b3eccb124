/*
 * Holds the sensor step of a profiling flow: a fixed list of four sensor items, a "no sensor" chip
 * flag and the result of pressing next. The view calls getItems to publish the header and the
 * list, then reports taps through checkedSensor and pressedNoSensors. Both change the shared items
 * and keep the chip flag in step with them. onNextPageClick reads that state and emits a one-shot
 * Event that either carries the checked sensor types forward or names an alert to show.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QualityProfilingSensorsSensorUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonSensorsViewModel():BaseViewModel() {

    private val sensorItems: MutableList<QualityProfilingSensorsSensorUiItem> = mutableListOf()
    /**
     * Starts true, so a next click before any sensor has been checked always yields an alert.
     */
    private var isSelectedNoSensorItem: Boolean = true
    /**
     * Recomputed on each read and keeps the order of sensorItems; for example, CARDIO and SPEED
     * checked give their two types in that order.
     */
    private val sensorsSelected: List<String> get() = sensorItems.filter { it.checked }.map { it.id.type }

    sealed class QPSensorsUseCase {
        data class GoToYourPhysicalDataPage(val sensors: List<String>): QPSensorsUseCase()
        object ShowAlertMandatorySensors: QPSensorsUseCase()
        object ShowAlertRaceMandatorySensors: QPSensorsUseCase()
        object ShowAlertWithoutTest: QPSensorsUseCase()
    }

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val noSensorChipCheckedLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the sensorItems instance itself, so items are changed in place and each later
     * assignment only re-notifies observers.
     */
    val itemsLiveData = MutableLiveData<List<QualityProfilingSensorsSensorUiItem>>()
    val useCaseLiveData = MutableLiveData<Event<QPSensorsUseCase>>()

    /**
     * Heart rate and cadence are marked mandatory, while speed and power instead carry a second
     * text resource in sensFacResId.
     */
    init {
        sensorItems.addAll(
            mutableListOf(
                QualityProfilingSensorsSensorUiItem(
                    id = QPSensorsEnum.CARDIO,
                    sensNameResId = R.string.uno_c_sensori_filled_fc,
                    sensFacResId = null,
                    checked = false,
                    isMandatory = true
                ),
                QualityProfilingSensorsSensorUiItem(
                    id = QPSensorsEnum.CADENCE,
                    sensNameResId = R.string.uno_c_sensori_filled_rpm,
                    sensFacResId = null,
                    checked = false,
                    isMandatory = true
                ),
                QualityProfilingSensorsSensorUiItem(
                    id = QPSensorsEnum.SPEED,
                    sensNameResId = R.string.uno_c_sensori_filled_speed,
                    sensFacResId = R.string.uno_c_sensori_filled_speed_optional,
                    checked = false
                ),
                QualityProfilingSensorsSensorUiItem(
                    id = QPSensorsEnum.POWER,
                    sensNameResId = R.string.uno_c_sensori_filled_power,
                    sensFacResId = R.string.uno_c_sensori_filled_power_optional,
                    checked =false
                )
            )
        )
    }



    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(R.string.uno_a_allenamento_label, R.string.uno_b_sensori_filled_title, R.string.uno_c_sensori_filled_description)
        itemsLiveData.value = sensorItems
    }

    fun checkedSensor(tag: QPSensorsEnum, value: Boolean) {

        // Stays true only if no item is checked after the update, and its final value sets the
        // no-sensor chip.
        var tmpNoCheckedChipNosensor = true

        sensorItems.forEach { item ->
            if (item.id == tag) {
                item.checked = value
            }
            // Read after the update, so the tapped item's new state counts.
            if (item.checked) { tmpNoCheckedChipNosensor = false }
        }
        itemsLiveData.value = sensorItems
        setCheckChipNoSensor(tmpNoCheckedChipNosensor)
    }

    /**
     * Either branch leaves the chip checked. Only when the chip was not already checked (false, or
     * still unset) are all sensors cleared first.
     */
    fun pressedNoSensors() {
        if (noSensorChipCheckedLiveData.value == true) {
            setCheckChipNoSensor(true)
        } else {
            sensorItems.forEach { item ->
                item.checked = false
            }
            itemsLiveData.value = sensorItems
            setCheckChipNoSensor(true)
        }
    }

    fun onNextPageClick(profiling: UserProfilingType) {

        useCaseLiveData.value = Event(when {
            // Both conditions must hold. With CARDIO and CADENCE checked the chip is false and the
            // check passes, but CARDIO alone fails the mandatory check.
            !isSelectedNoSensorItem && allMandatoryItemsAreSelected() -> QPSensorsUseCase.GoToYourPhysicalDataPage(sensorsSelected)

            // Otherwise the alert depends on the profiling type: QUALITY gets the
            // mandatory-sensors alert and any other type gets the race one.
            profiling == UserProfilingType.QUALITY -> QPSensorsUseCase.ShowAlertMandatorySensors

            else -> QPSensorsUseCase.ShowAlertRaceMandatorySensors

        })
    }

    // private functions

    private fun setCheckChipNoSensor(chipState: Boolean) {
        // The field and the LiveData are set together, so onNextPageClick reads the same state the
        // chip shows.
        isSelectedNoSensorItem = chipState
        noSensorChipCheckedLiveData.value = chipState
    }

    /**
     * If no item is mandatory, all returns true.
     */
    private fun allMandatoryItemsAreSelected() = sensorItems.filter { it.isMandatory }.all { it.checked }

}
