/*
 * Loads the user's profile, turns its years-on-the-bike value into four selectable chips, lets one
 * chip be chosen, and sends the chosen value back as a profile update. Results reach the view
 * through useCaseLiveData as one-shot Events: ShowItems after loading or selecting, and
 * SuccessSave or ErrorSave after saving. selectedItem is the shared state. callGetProfile sets it
 * from the server, onChipSelected overwrites it, and loadData and callSave read it. requireData
 * has to finish loading before onChipSelected can show anything, because selecting only changes
 * check flags on chips already in itemsList.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.models.responses.userprofile.UserProfileResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileBikeYearsChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileBikeYearsChipItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileCyclistProfileBikeYearsViewModel : BaseViewModel() {

    /**
     * Outcomes the screen reacts to; the title and message fields hold string resource ids.
     */
    sealed class ProfileCyclistProfileBikeYearsUseCase {
        data class ShowItems(val items: List<ProfileCyclistProfileBikeYearsChipItem>) :
            ProfileCyclistProfileBikeYearsUseCase()

        data class SuccessSave(val title: Int, val message: Int) :
            ProfileCyclistProfileBikeYearsUseCase()

        data class ErrorSave(val title: Int, val message: Int) :
            ProfileCyclistProfileBikeYearsUseCase()
    }

    val useCaseLiveData = MutableLiveData<Event<ProfileCyclistProfileBikeYearsUseCase>>()

    /**
     * Holds a chip type's value string, and an empty string means nothing is chosen, so loadData
     * then leaves every chip unchecked.
     */
    var selectedItem: String = ""

    private val itemsList = mutableListOf<ProfileCyclistProfileBikeYearsChipItem>()

    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    fun onChipSelected(itemType: ProfileCyclistProfileBikeYearsChipType) {
        // The copy holds the same item objects, so the checked flags change on the chips already
        // shown; on an empty itemsList this posts an empty ShowItems.
        val list = itemsList.toMutableList()

        selectedItem = itemType.value
        list.forEach {
            // Only the matching chip ends up checked, so choosing THREE_TO_SIX after ZERO_TO_TWO
            // unchecks ZERO_TO_TWO.
            it.checked = it.type == itemType
        }

        itemsList.clear()
        itemsList.addAll(list)

        useCaseLiveData.value =
            Event(ProfileCyclistProfileBikeYearsUseCase.ShowItems(itemsList))
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }

    private suspend fun callGetProfile() {

        val response = ApiRepository.getProfile()

        handleResponse(response,
            onSuccess = { response: NetworkResponse.Success<UserProfileResponse> ->
                selectedItem = response.body.onBoarding?.yearOnTheBike ?: ""
                loadData()
            })
    }

    private fun loadData() {

        // Clearing first keeps exactly four chips even when the profile is loaded again.
        itemsList.clear()
        itemsList.addAll(listOf(
            ProfileCyclistProfileBikeYearsChipItem(
                R.string.uno_c_profilazione_ciclista_anni_first,
                ProfileCyclistProfileBikeYearsChipType.ZERO_TO_TWO,
                selectedItem == ProfileCyclistProfileBikeYearsChipType.ZERO_TO_TWO.value
            ),
            ProfileCyclistProfileBikeYearsChipItem(
                R.string.uno_c_profilazione_ciclista_anni_second,
                ProfileCyclistProfileBikeYearsChipType.THREE_TO_SIX,
                selectedItem == ProfileCyclistProfileBikeYearsChipType.THREE_TO_SIX.value
            ),
            ProfileCyclistProfileBikeYearsChipItem(
                R.string.uno_c_profilazione_ciclista_anni_third,
                ProfileCyclistProfileBikeYearsChipType.OVER_SEVEN,
                selectedItem == ProfileCyclistProfileBikeYearsChipType.OVER_SEVEN.value
            ),
            ProfileCyclistProfileBikeYearsChipItem(
                R.string.uno_c_profilazione_ciclista_anni_fourth,
                ProfileCyclistProfileBikeYearsChipType.START_BIKING,
                selectedItem == ProfileCyclistProfileBikeYearsChipType.START_BIKING.value
            )
        ))

        useCaseLiveData.value =
            Event(ProfileCyclistProfileBikeYearsUseCase.ShowItems(itemsList))
    }


    private suspend fun callSave() {
        // The request carries only yearOnTheBike, taken from selectedItem as it is, so an empty
        // string is sent if no chip was loaded or chosen.
        val jsonBody = Gson().toJson(
            UserProfileRequest(
            OnBoarding(
            yearOnTheBike = selectedItem
            )
        ))
        val response = ApiRepository.updateProfile(jsonBody)
        // Each outcome posts one event, and on error the response is also logged under the Profile
        // tag.
        handleResponse(response,
            onError = {
                Timber.tag("Profile").d("error!: $it")
                useCaseLiveData.value = Event(ProfileCyclistProfileBikeYearsUseCase.ErrorSave(R.string.generic_error_title, R.string.generic_error_message))
            },
            onSuccess = { 
                useCaseLiveData.value = Event(ProfileCyclistProfileBikeYearsUseCase.SuccessSave(R.string.generic_error_title, R.string.generic_confirmation_message))
            })
    }
}
