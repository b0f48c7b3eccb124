/*
 * Backs a profile screen where the user picks which sensors they use. getItems fetches the
 * profile, seeds the selection from its onboarding sensors and builds the rows. Each toggle
 * updates the selection and rebuilds the rows, and save sends the selection back as JSON. The
 * sensors list is the state shared by all three paths, and items must be emptied before every
 * loadData because loadData only appends.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleSensorsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.ProfileHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleCompatibilityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleSensorsUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import kotlinx.coroutines.launch

class ProfileLifeStyleSensorsViewModel : BaseViewModel() {

    val headerLiveData: MutableLiveData<ProfileHeaderUIItem> = MutableLiveData()
    /**
     * Rows shown on screen, filled only by loadData; if it is not cleared first, every rebuild
     * duplicates all six rows.
     */
    private var items: MutableList<ProfileLifeStyleSensorsItemType> = ArrayList()
    /**
     * Selected sensor type strings; an empty list is what marks the no-sensors row as checked.
     */
    internal var sensors: MutableList<String> = ArrayList()
    /**
     * Set to true or false once the update call returns, so the screen can react to the save
     * result.
     */
    val updateSucceededLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val useCaseLiveData: MutableLiveData<Event<ProfileLifeStyleSensorsUseCase>> = MutableLiveData()

    sealed class ProfileLifeStyleSensorsUseCase {
        data class ShowItems(val items: List<ProfileLifeStyleSensorsItemType>): ProfileLifeStyleSensorsUseCase()
    }

    fun getItems() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    /**
     * An item with a null or empty type wipes the whole selection; otherwise the type is toggled,
     * so tapping CADENCE with [CARDIO, CADENCE] selected leaves [CARDIO].
     */
    fun onCheckedChanged(item: ProfileLifeStyleSensorsItemsType) {
        if(!item.type.isNullOrEmpty()) {
            if (sensors.contains(item.type))
                sensors.remove(item.type)
            else sensors.add(item.type)
        } else sensors.clear()

        // Emptied here so the following loadData rebuilds the rows from scratch instead of
        // appending a second set.
        items.clear()

        loadData()
    }

    fun save() {
        val body = UserProfileRequest(
            onBoarding = OnBoarding(sensors = sensors)
        )
        val profileJson = Gson().toJson(body)
        viewModelScope.launch {
            callSave(profileJson)
        }
    }

    //region CALL

    internal fun loadData() {
        // The header is re-posted on every rebuild, not only on the first load.
        headerLiveData.value =
            ProfileHeaderUIItem(titleTextResId = R.string.uno_c_sensori_filled_description)

        // The four sensor rows are checked when their type string is in sensors, and the
        // no-sensors row when sensors is empty. With sensors = [POWER's type], only the POWER row
        // is checked; with [] only the no-sensors row is. The compatibility row is always last.
        items.addAll(
            listOf(
                ProfileLifeStyleSensorsItemType.SensorsUIItem(
                    ProfileLifeStyleSensorsUIItem(
                        ProfileLifeStyleSensorsItemsType.CARDIO, R.string.uno_c_sensori_filled_fc,
                        sensors.contains(ProfileLifeStyleSensorsItemsType.CARDIO.type)
                    )
                ),
                ProfileLifeStyleSensorsItemType.SensorsUIItem(
                    ProfileLifeStyleSensorsUIItem(
                        ProfileLifeStyleSensorsItemsType.CADENCE,
                        R.string.uno_b_sensori_focus_open_rpm_label,
                        sensors.contains(ProfileLifeStyleSensorsItemsType.CADENCE.type)
                    )
                ),
                ProfileLifeStyleSensorsItemType.SensorsUIItem(
                    ProfileLifeStyleSensorsUIItem(
                        ProfileLifeStyleSensorsItemsType.SPEED,
                        R.string.uno_b_sensori_focus_open_speed_label,
                        sensors.contains(ProfileLifeStyleSensorsItemsType.SPEED.type)
                    )
                ),
                ProfileLifeStyleSensorsItemType.SensorsUIItem(
                    ProfileLifeStyleSensorsUIItem(
                        ProfileLifeStyleSensorsItemsType.POWER,
                        R.string.uno_b_sensori_focus_open_power_label,
                        sensors.contains(ProfileLifeStyleSensorsItemsType.POWER.type)
                    )
                ),
                ProfileLifeStyleSensorsItemType.SensorsUIItem(
                    ProfileLifeStyleSensorsUIItem(
                        ProfileLifeStyleSensorsItemsType.NO_SENSORS,
                        R.string.uno_c_sensori_filled_no_sensors, sensors.isEmpty()
                    )
                ),
                ProfileLifeStyleSensorsItemType.CompatibilityUIItem(
                    ProfileLifeStyleCompatibilityUIItem(
                        R.string.uno_c_sensori_filled_link
                    )
                )

            )
        )
        // Wrapped in Event so the observer handles each emitted row list once.
        useCaseLiveData.value = Event(
            ProfileLifeStyleSensorsUseCase.ShowItems(
                items
            )
        )
    }

    private suspend fun callGetProfile() {
        val response = ApiRepository.getProfile()
        // Both lists are reset before the response is handled, so a repeated getItems does not
        // keep stale selections or rows.
        sensors.clear()
        items.clear()
        handleResponse(
            response,
            onError = {
                loadData()
            },
            onSuccess = {
                if (!it.body.onBoarding?.sensors.isNullOrEmpty()) {
                    // Copied only when the server sent a non-empty list; otherwise the selection
                    // stays empty.
                    sensors.addAll(it.body.onBoarding?.sensors!!)
                }
                loadData()
            })
    }

    private suspend fun callSave(body: String) {
        // The body is already a JSON string built by save from the current selection.
        val response = ApiRepository.updateProfile(body)
        handleResponse(
            response,
            onError = {
                updateSucceededLiveData.value = false
            },
            onSuccess = {
                updateSucceededLiveData.value = true
            })
    }

    //endregion
}
