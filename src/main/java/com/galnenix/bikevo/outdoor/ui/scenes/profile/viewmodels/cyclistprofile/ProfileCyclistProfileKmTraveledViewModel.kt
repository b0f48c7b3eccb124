/*
 * Edits a cyclist's kilometres-ridden answer, given either as one of four range chips or as an
 * exact number typed by the user. requireData fetches the profile, fills selectedItem or
 * exactDataValue from its onBoarding block, then builds the chip list. The chip and text callbacks
 * keep the two inputs from both being active. save turns whichever input is active into a profile
 * update and reports the outcome through updateSucceededLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileKmTraveledChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileKmTraveledChipItem
import kotlinx.coroutines.launch

class ProfileCyclistProfileKmTraveledViewModel : BaseViewModel() {

    val itemsListLiveData = MutableLiveData<List<ProfileCyclistProfileKmTraveledChipItem>>()
    val exactDataValueLiveData = MutableLiveData<String>()
    val updateSucceededLiveData = MutableLiveData<Boolean>()

    /**
     * Refilled in place and re-posted, so observers receive this same list instance every time.
     */
    private val itemsList = mutableListOf<ProfileCyclistProfileKmTraveledChipItem>()
    private var exactDataValue: String = ""

    /**
     * Holds the chosen range's value, or empty when none is chosen; loadData compares it against
     * each chip type's value.
     */
    private var selectedItem: String = ""

    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    fun onChipSelected(itemType: ProfileCyclistProfileKmTraveledChipType, checked: Boolean) {

        // The copy holds the same item objects, so setting checked here also changes the entries
        // of itemsList before it is refilled.
        val items = ArrayList(itemsList)
        items.mapIndexed { _, item ->
           item.checked = item.type == itemType
        }
        selectedItem = itemType.value
        // Clearing the exact value means a chip choice and typed text are not both active at save
        // time.
        exactDataValue = ""
        exactDataValueLiveData.value = exactDataValue
        itemsList.clear()
        itemsList.addAll(items)
        itemsListLiveData.value = itemsList
    }

    fun exatDataTextChanged(text: String) {

        exactDataValue = text

        // Empty text leaves the chips as they are, and selectedItem is never cleared here, so
        // deleting all the text lets save fall back to the range chosen earlier.
        if (text != "") {
            val items = ArrayList(itemsList)
            items.mapIndexed { _, item ->
                item.checked = false
            }
            itemsList.clear()
            itemsList.addAll(items)
            itemsListLiveData.value = itemsList
        }
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }

    private suspend fun callGetProfile() {
        val response = ApiRepository.getProfile()
        // loadData runs only inside onSuccess, so the chips are built only after a successful
        // fetch.
        handleResponse(response, onSuccess = {

            if (it.body.onBoarding?.totalKmInserted != null &&
                it.body.onBoarding?.totalKmInserted!! > 0) {
                // A positive total such as 1200 becomes the text "1200" and leaves every chip
                // unchecked; zero or null falls back to the stored range.
                exactDataValue = it.body.onBoarding?.totalKmInserted.toString()
                exactDataValueLiveData.value = exactDataValue
                selectedItem = ""

            } else {
                // A null kmPrevSeason leaves selectedItem empty, so every chip starts unchecked.
                selectedItem = it.body.onBoarding?.kmPrevSeason ?: ""
            }
            loadData()
        })
    }

    private fun loadData() {

        itemsList.clear()
        // One chip is checked when selectedItem matches a type's value; otherwise all four start
        // unchecked.
        itemsList.addAll(
            listOf(
                ProfileCyclistProfileKmTraveledChipItem(
                    R.string.uno_c_profilazione_ciclista_km_first,
                    ProfileCyclistProfileKmTraveledChipType.ZERO_TO_2K,
                    selectedItem == ProfileCyclistProfileKmTraveledChipType.ZERO_TO_2K.value
                ),
                ProfileCyclistProfileKmTraveledChipItem(
                    R.string.uno_c_profilazione_ciclista_km_second,
                    ProfileCyclistProfileKmTraveledChipType.TWO_K_TO_5K,
                    selectedItem == ProfileCyclistProfileKmTraveledChipType.TWO_K_TO_5K.value
                ),
                ProfileCyclistProfileKmTraveledChipItem(
                    R.string.uno_c_profilazione_ciclista_km_third,
                    ProfileCyclistProfileKmTraveledChipType.FIVE_K_TO_10K,
                    selectedItem == ProfileCyclistProfileKmTraveledChipType.FIVE_K_TO_10K.value
                ),
                ProfileCyclistProfileKmTraveledChipItem(
                    R.string.uno_c_profilazione_ciclista_km_fourth,
                    ProfileCyclistProfileKmTraveledChipType.OVER_10K,
                    selectedItem == ProfileCyclistProfileKmTraveledChipType.OVER_10K.value
                ),
            )
        )

        itemsListLiveData.value = itemsList
    }

    private suspend fun callSave() {

        // An exact km value takes precedence over the selected range
        val exactKm = exactDataValue.trim().toIntOrNull()
        if (!exactDataValue.isBlank() && exactKm == null) {
            // Text that is not a whole number within Int range, such as "12.5", is not sent.
            updateSucceededLiveData.value = false
            return
        }
        // For the text " 300 ", exactKm is 300, and the request carries totalKmInserted 300 with
        // kmPrevSeason "UNKNOWN".
        val requestBody = if (exactKm != null) {
            Gson().toJson(
                UserProfileRequest(
                    onBoarding = OnBoarding(
                        kmPrevSeason = "UNKNOWN",
                        totalKmInserted = exactKm
                    )
                )
            )
        } else {
            // Reached when the text is blank; the selected range is sent with totalKmInserted 0,
            // and selectedItem is empty if no chip was loaded or picked.
            Gson().toJson(
                UserProfileRequest(
                    onBoarding = OnBoarding(
                        kmPrevSeason = selectedItem,
                        totalKmInserted = 0
                    )
                )
            )
        }

        val response = ApiRepository.updateProfile(requestBody)
        // Both outcomes post to updateSucceededLiveData, so the view learns the result of the save
        // either way.
        handleResponse(response, onError = {
            updateSucceededLiveData.value = false
        }, onSuccess = {
            updateSucceededLiveData.value = true
        })
    }
}
