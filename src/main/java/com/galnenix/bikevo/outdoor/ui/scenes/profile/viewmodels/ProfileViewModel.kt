/*
 * Holds the profile screen's state and turns user actions into commands for the view. Each action
 * wraps a ProfileUseCase in an Event and sets it on useCaseLiveData. The profile fetch wraps a
 * ProfileDataUseCase and sets it on useCaseProfileData. Each item list must be stored through its
 * setter before the matching show call, because a show call sends whatever list is held at that
 * moment, which is empty by default. Switch states go to their own plain Boolean LiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileEngineBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileZoneBottomSheetItemType
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    /**
     * These are the commands the view reacts to. Show variants open a bottom sheet and carry a
     * string resource id for its title, while Update variants carry a replaced list.
     */
    sealed class ProfileUseCase {
        data class ShowZoneBottomSheet(val items: List<ProfileZoneBottomSheetItemType>, val titleBottomSheet: Int) : ProfileUseCase()
        data class ShowEngineBottomSheet(val items: List<ProfileEngineBottomSheetItemType>, val titleBottomSheet: Int) : ProfileUseCase()
        object ShowGarminConnectWiki : ProfileUseCase()
        data class UpdateZonesItem(val items: List<ProfileZoneBottomSheetItemType>) : ProfileUseCase()
        data class UpdateEngineItem(val items: List<ProfileEngineBottomSheetItemType>) : ProfileUseCase()
    }

    sealed class ProfileDataUseCase {
        data class ResponsePositive(val profile: MyProfileResponse) : ProfileDataUseCase()
        object ResponseError : ProfileDataUseCase()
    }

    val useCaseLiveData = MutableLiveData<Event<ProfileUseCase>>()
    val useCaseProfileData = MutableLiveData<Event<ProfileDataUseCase>>()
    val switchZoneSelectedLiveData = MutableLiveData<Boolean>()
    val switchEngineSelectedLiveData = MutableLiveData<Boolean>()

    private var engineMockItems: List<ProfileEngineBottomSheetItemType> = ArrayList()
    private var zoneMockItems: List<ProfileZoneBottomSheetItemType> = ArrayList()

    /**
     * Replacing the list also emits UpdateEngineItem, so observers get the new list at once rather
     * than only on the next show call.
     */
    fun setEngineMockItems(items: List<ProfileEngineBottomSheetItemType>) {
        engineMockItems = items
        useCaseLiveData.value = Event(ProfileUseCase.UpdateEngineItem(engineMockItems))
    }

    fun onShowEngineBottomSheet() {
        useCaseLiveData.value = Event(
            ProfileUseCase.ShowEngineBottomSheet(
                engineMockItems,
                R.string.prf1_zone_zone_tab_title
            )
        )
    }

    fun setZoneMockItems(items: List<ProfileZoneBottomSheetItemType>) {
        zoneMockItems = items
        useCaseLiveData.value = Event(ProfileUseCase.UpdateZonesItem(zoneMockItems))
    }

    fun onShowZoneBottomSheet() {
        useCaseLiveData.value = Event(
            ProfileUseCase.ShowZoneBottomSheet(
                zoneMockItems,
                R.string.prf1_zone_profile_tab_title
            )
        )
    }

    fun onShowGarminConnectWiki(){
        useCaseLiveData.value = Event(ProfileUseCase.ShowGarminConnectWiki)
    }

    fun getMyProfile(){
        // viewModelScope runs the call on the main thread and cancels it when the ViewModel is
        // cleared, so the LiveData value writes below happen on the main thread as setValue
        // requires.
        viewModelScope.launch {
            callGetMyProfile()
        }
    }
    fun onSwitchZoneSelected(state: Boolean) {
        switchZoneSelectedLiveData.value = state
    }

    fun onSwitchEngineSelected(state: Boolean) {
        switchEngineSelectedLiveData.value = state
    }

    private suspend fun callGetMyProfile() {
        val response = ApiRepository.getMyProfile()

        // handleResponse from the base class picks the callback. A success posts the response
        // body, and an error posts ResponseError with no detail.
        handleResponse(
            response = response,
            onError = {
                useCaseProfileData.value = Event(ProfileDataUseCase.ResponseError)
            },
            onSuccess = {
                useCaseProfileData.value = Event(ProfileDataUseCase.ResponsePositive(it.body))
            }
        )
    }

}
