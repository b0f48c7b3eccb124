/*
 * Drives a single-choice chip list for how often the user is physically active, backed by the
 * remote profile. requireData fetches the profile, stores its physicalActivityType in howManyTimes
 * and rebuilds four chips through loadData. onChipSelected updates howManyTimes and the checked
 * flags, and save serialises howManyTimes into an update request. itemsList is the one mutable
 * list shared by these steps and is what itemsListLiveData emits, so selecting a chip has nothing
 * to act on until a profile fetch has succeeded.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowManyTimesChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleHowManyTimesChipItem
import kotlinx.coroutines.launch

class ProfileLifeStyleHowManyTimesViewModel : BaseViewModel() {

    val itemsListLiveData = MutableLiveData<List<ProfileLifeStyleHowManyTimesChipItem>>()
    val updateSucceededLiveData = MutableLiveData<Boolean>()

    /**
     * Backing list reused across loads and selections; its own instance is published to
     * itemsListLiveData rather than a copy.
     */
    private val itemsList = arrayListOf<ProfileLifeStyleHowManyTimesChipItem>()

    /**
     * Holds the selected chip type's value string; it decides the checked flags in loadData and is
     * the payload sent by callSave.
     */
    private var howManyTimes: String = ""

    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    /**
     * Leaves exactly one matching chip checked: each item's checked becomes true only when its
     * type equals itemType, so picking FOUR_TO_FIVE_AT_WEEK checks the third chip and unchecks the
     * other three.
     */
    fun onChipSelected(itemType: ProfileLifeStyleHowManyTimesChipType) {
        howManyTimes = itemType.value
        // apply changes the items in place, so the copy and itemsList hold the same updated
        // objects before itemsList is refilled from the copy.
        itemsList.toMutableList().run {
            map { item ->
                item.apply {
                    checked = item.type == itemType
                }
            }
            itemsList.clear()
            itemsList.addAll(this)
        }.also {
            itemsListLiveData.value = itemsList
        }
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }

    private suspend fun callGetProfile() {
        // On success, a missing onBoarding or physicalActivityType falls back to an empty string
        // before the chips are rebuilt.
        handleResponse(
            ApiRepository.getProfile(),
            onSuccess = {
                howManyTimes = it.body.onBoarding?.physicalActivityType ?: ""
                loadData()
            }
        )
    }

    /**
     * Rebuilds the four chips in fixed order and checks one only when its type value equals
     * howManyTimes; a stored value equal to ONE_TO_THREE_AT_WEEK.value checks just the second
     * chip, and a value matching none checks nothing.
     */
    private fun loadData() {
        // Clearing first keeps repeated requireData calls from appending duplicate chips.
        itemsList.clear()
        itemsList.addAll(
            listOf(
                ProfileLifeStyleHowManyTimesChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_empty_first,
                    type = ProfileLifeStyleHowManyTimesChipType.ZERO_TO_ONE_AT_WEEK,
                    checked = howManyTimes == ProfileLifeStyleHowManyTimesChipType.ZERO_TO_ONE_AT_WEEK.value
                ),
                ProfileLifeStyleHowManyTimesChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_empty_second,
                    type = ProfileLifeStyleHowManyTimesChipType.ONE_TO_THREE_AT_WEEK,
                    checked = howManyTimes == ProfileLifeStyleHowManyTimesChipType.ONE_TO_THREE_AT_WEEK.value
                ),
                ProfileLifeStyleHowManyTimesChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_empty_third,
                    type = ProfileLifeStyleHowManyTimesChipType.FOUR_TO_FIVE_AT_WEEK,
                    checked = howManyTimes == ProfileLifeStyleHowManyTimesChipType.FOUR_TO_FIVE_AT_WEEK.value
                ),
                ProfileLifeStyleHowManyTimesChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_empty_fourth,
                    type = ProfileLifeStyleHowManyTimesChipType.SEVERAL_TIMES_AT_WEEK,
                    checked = howManyTimes == ProfileLifeStyleHowManyTimesChipType.SEVERAL_TIMES_AT_WEEK.value
                )
            )
        )
        // Setting value directly needs the main thread, which the default dispatcher of
        // viewModelScope provides.
        itemsListLiveData.value = itemsList
    }

    private suspend fun callSave() {
        // The request carries only physicalActivityType inside OnBoarding, so the body reflects
        // howManyTimes as it is at the moment save runs.
        val jsonBody = Gson().toJson(
            UserProfileRequest(
                OnBoarding(
                    physicalActivityType = howManyTimes
                )
            )
        )

        // Both outcomes go through updateSucceededLiveData, true on success and false on error, so
        // the screen can react to either.
        handleResponse(
            ApiRepository.updateProfile(
                jsonBody
            ),
            onSuccess = {
                updateSucceededLiveData.value = true
            },
            onError = {
                updateSucceededLiveData.value = false
            }
        )
    }
}
