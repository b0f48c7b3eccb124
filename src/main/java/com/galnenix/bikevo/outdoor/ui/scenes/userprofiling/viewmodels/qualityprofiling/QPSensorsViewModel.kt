/*
 * Tracks which training sensors the user ticks on a profiling page and whether the separate
 * no-sensor chip is on, then turns a next-page press into a navigation event or an alert. The four
 * sensor items sit in one mutable list that the check methods edit in place and then republish.
 * The no-sensor flag and its LiveData are changed together through setCheckChipNoSensor. getItems
 * should run first so the header and the list reach the view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QualityProfilingSensorsSensorUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class QPSensorsViewModel: BaseViewModel() {

    /**
     * Recomputed on every read from the current check states, in list order: with CADENCE and
     * POWER checked it yields their two type strings.
     */
    private val sensorsSelected: List<String> get() = sensorItems.filter { it.checked }.map { it.id.type }

    private val sensorItems = mutableListOf<QualityProfilingSensorsSensorUiItem>()
    /**
     * Starts true, so a next-page press before any check method runs shows an alert, while the
     * chip LiveData still has no value.
     */
    private var isSelectedNoSensorItem = true

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val noSensorChipCheckedLiveData = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<List<QualityProfilingSensorsSensorUiItem>>()
    val useCaseLiveData = MutableLiveData<Event<QPSensorsUseCase>>()

    init {
        // Only CARDIO and CADENCE get the fifth argument true, while SPEED and POWER carry an
        // optional subtitle resource instead of null.
        sensorItems.addAll(mutableListOf(
            QualityProfilingSensorsSensorUiItem(QPSensorsEnum.CARDIO,
                R.string.uno_c_sensori_filled_fc,
                null,
                false,
                true
            ),
            QualityProfilingSensorsSensorUiItem(QPSensorsEnum.CADENCE,
                R.string.uno_c_sensori_filled_rpm,
                null,
                false,
                true
            ),
            QualityProfilingSensorsSensorUiItem(QPSensorsEnum.SPEED,
                R.string.uno_c_sensori_filled_speed,
                R.string.uno_c_sensori_filled_speed_optional,
                false
            ),
            QualityProfilingSensorsSensorUiItem(QPSensorsEnum.POWER,
                R.string.uno_c_sensori_filled_power,
                R.string.uno_c_sensori_filled_power_optional,
                false
            )
        ))
    }

    fun getItems(){
        headerLiveData.value = UserProfilingHeaderUiItem(R.string.uno_a_allenamento_label,
            R.string.uno_b_sensori_filled_title,
            R.string.uno_c_sensori_filled_description
        )

        itemsLiveData.value = sensorItems
    }

    /**
     * The chip ends on only when no item is checked after the update. Checking CARDIO gives false;
     * unchecking it again leaves nothing checked and gives true.
     */
    fun checkedSensor(tag: QPSensorsEnum, value: Boolean){
        var state = true

        for (item in sensorItems){
            if (item.id == tag)
                item.checked = value

            if (item.checked) state = false
        }

        // The same list instance is posted again so observers receive the edited check states.
        itemsLiveData.value = sensorItems
        setCheckChipNoSensor(state)
    }

    /**
     * Pressing the chip never turns it off. If it is already on, it is set on again; otherwise
     * every sensor is unchecked first.
     */
    fun pressedNoSensors(){
        if (noSensorChipCheckedLiveData.value == true){
            setCheckChipNoSensor(true)
        }else{
            for (item in sensorItems){
                item.checked = false
            }

            itemsLiveData.value = sensorItems
            setCheckChipNoSensor(true)
        }
    }

    fun onNextPageClick(profiling: UserProfilingType) {
        val useCase: QPSensorsUseCase

        // An alert is chosen when the no-sensor chip is on or any mandatory item is unchecked.
        // QUALITY profiling gets the plain alert, and every other type gets the race variant.
        if (isSelectedNoSensorItem || !allMandatoryItemsAreSelected()){
            useCase = if (profiling == UserProfilingType.QUALITY)
                QPSensorsUseCase.ShowAlertMandatorySensors
            else
                QPSensorsUseCase.ShowAlertRaceMandatorySensors
        }else useCase = QPSensorsUseCase.GoToYourPhysicalDataPage(sensorsSelected)

        useCaseLiveData.value = Event(useCase)
    }

    private fun setCheckChipNoSensor(chipState: Boolean){
        isSelectedNoSensorItem = chipState
        noSensorChipCheckedLiveData.value = chipState
    }

    /**
     * Returns true when the filter finds no mandatory items, because the flag only flips to false
     * on a mandatory item that is unchecked.
     */
    private fun allMandatoryItemsAreSelected(): Boolean {
        var allMandatoryItemChecked = true

        sensorItems.filter { it.isMandatory }.forEach { it ->
            if (!it.checked)
                allMandatoryItemChecked = false
        }

        return allMandatoryItemChecked
    }

    sealed class QPSensorsUseCase{
        data class GoToYourPhysicalDataPage(val sensors: List<String>): QPSensorsUseCase()
        object ShowAlertWithoutTest: QPSensorsUseCase()
        object ShowAlertMandatorySensors: QPSensorsUseCase()
        object ShowAlertRaceMandatorySensors: QPSensorsUseCase()
    }
}
