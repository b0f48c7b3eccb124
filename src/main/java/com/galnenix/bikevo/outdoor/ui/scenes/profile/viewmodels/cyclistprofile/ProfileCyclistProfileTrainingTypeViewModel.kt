/*
 * Loads the user's training place from the profile API, shows it as four selectable chips, and
 * sends the chosen value back to the server. requireData fetches the profile, stores its
 * trainingPlace in selectedItem and builds the chip list with the matching chip checked.
 * onChipSelected replaces selectedItem and rechecks the chips. save serializes selectedItem into
 * an update request and reports the outcome through updateSucceededLiveData. selectedItem is the
 * state shared by loading, selecting and saving, so calling save before any load or selection
 * sends whatever selectedItem currently holds.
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
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileTrainingTypeChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileTrainingTypeChipItem
import kotlinx.coroutines.launch

class ProfileCyclistProfileTrainingTypeViewModel : BaseViewModel() {
    val itemsListLiveData = MutableLiveData<List<ProfileCyclistProfileTrainingTypeChipItem>>()
    val updateSucceededLiveData = MutableLiveData<Boolean>()

    private val itemsList = mutableListOf<ProfileCyclistProfileTrainingTypeChipItem>()

    /**
     * Holds the chip type's value string rather than the enum; loadData compares it against each
     * type's value, and callSave sends it as trainingPlace.
     */
    private var selectedItem = ""

    fun requireData() {
        // The launch runs in viewModelScope, so the fetch is cancelled if the view model is
        // cleared before the response arrives.
        viewModelScope.launch {
            callGetProfile()
        }
    }

    /**
     * Selecting a chip leaves it as the only checked one. For example, picking OUTDOOR while
     * INDOOR is checked sets OUTDOOR to true and INDOOR to false.
     */
    fun onChipSelected(itemType: ProfileCyclistProfileTrainingTypeChipType, checked: Boolean) {
        selectedItem = itemType.value

        // The copy holds the same item objects, so the checked flags change on the items already
        // held in itemsList.
        val tempItemsList = itemsList.toMutableList()
        tempItemsList.forEach { item ->
            item.checked = item.type == itemType
        }

        itemsList.clear()
        itemsList.addAll(tempItemsList)
        // Observers receive the same list instance that loadData posted, now with updated checked
        // flags.
        itemsListLiveData.value = itemsList
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }

    private suspend fun callGetProfile() {
        val response = ApiRepository.getProfile()
        handleResponse(response) {
            // A missing onBoarding gives an empty selection instead of null, before the chips are
            // rebuilt.
            selectedItem = it.body.onBoarding?.trainingPlace.orEmpty()
            loadData()
        }
    }

    private fun loadData() {
        itemsList.clear()
        // Rebuilds the chips in a fixed order: indoor, outdoor, both, no answer. Each chip is
        // checked only when its type's value equals selectedItem.
        itemsList
            .addAll(
                listOf(
                    ProfileCyclistProfileTrainingTypeChipItem(
                        R.string.uno_c_profilazione_ciclista_tipologia_first,
                        ProfileCyclistProfileTrainingTypeChipType.INDOOR,
                        selectedItem == ProfileCyclistProfileTrainingTypeChipType.INDOOR.value),

                    ProfileCyclistProfileTrainingTypeChipItem(
                        R.string.uno_c_profilazione_ciclista_tipologia_second,
                        ProfileCyclistProfileTrainingTypeChipType.OUTDOOR,
                        selectedItem == ProfileCyclistProfileTrainingTypeChipType.OUTDOOR.value),

                    ProfileCyclistProfileTrainingTypeChipItem(
                        R.string.uno_c_profilazione_ciclista_tipologia_third,
                        ProfileCyclistProfileTrainingTypeChipType.BOTH,
                        selectedItem == ProfileCyclistProfileTrainingTypeChipType.BOTH.value),

                    ProfileCyclistProfileTrainingTypeChipItem(
                        R.string.uno_c_profilazione_ciclista_tipologia__no_answer,
                        ProfileCyclistProfileTrainingTypeChipType.NO_COMMENT,
                        selectedItem == ProfileCyclistProfileTrainingTypeChipType.NO_COMMENT.value)
                )
            )

        itemsListLiveData.value = itemsList
    }

    private suspend fun callSave() {
        // The request carries only onBoarding.trainingPlace; its other fields keep the defaults of
        // UserProfileRequest.
        val body = Gson().toJson(UserProfileRequest(
            onBoarding = OnBoarding(trainingPlace = selectedItem)
        ))
        val response = ApiRepository.updateProfile(body)

        // Both outcomes post a value, so the screen is told whether the update failed as well as
        // when it succeeded.
        handleResponse(
            response,
            onError = {
                updateSucceededLiveData.value = false
            },
            onSuccess = {
                updateSucceededLiveData.value = true
            }
        )
    }
}
