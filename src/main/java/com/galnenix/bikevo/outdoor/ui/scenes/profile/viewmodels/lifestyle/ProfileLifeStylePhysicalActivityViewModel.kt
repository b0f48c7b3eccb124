/*
 * Backs a screen where the user picks physical activities from five fixed sports plus a free-text
 * other entry, then saves the choice to the profile. requireData fetches the profile and fills
 * selectedSports and otherItemTextFiled from its onboarding data. loadData then turns them into UI
 * items published through itemsListLiveData. The selection callbacks change those same item
 * objects and the shared selectedSports list. save serializes selectedSports and the other text
 * into a profile update request. Until loadData has run, itemsList is empty and the selection
 * callbacks have no items to change.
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
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStylePhysicalActivityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStylePhysicalActivityItems
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStylePhysicalActivityItems.PhysicalActivityOtherUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem
import kotlinx.coroutines.launch

class ProfileLifeStylePhysicalActivityViewModel : BaseViewModel() {

    //region LiveDatas
    val itemsListLiveData = MutableLiveData<List<ProfileLifeStylePhysicalActivityItems>>()
    /**
     * Set to true after every toggle or other-text change; nothing in this class sets it to false.
     */
    val itemNoCommentLiveData = MutableLiveData<Boolean>()
    /**
     * True when the profile update succeeds, false when handleResponse reports an error.
     */
    val updateSucceededLiveData = MutableLiveData<Boolean>()
    //endregion

    //region Properties
    private val itemsList: MutableList<ProfileLifeStylePhysicalActivityItems> = mutableListOf()

    /**
     * Filled from the profile's otherActivities, or empty when that is null, and sent back as
     * otherActivities on save.
     */
    private var otherItemTextFiled = ""
    /**
     * Activity values that go into the save request; loadData derives each sport's checked flag
     * from it, and onItemSelected updates both together.
     */
    private val selectedSports: MutableList<String?> = mutableListOf()
    //endregion

    //region Public methods
    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    fun onItemSelected(itemType: ProfileLifeStylePhysicalActivityItemType) {
        // toMutableList copies only the list, so its elements are the same objects held by
        // itemsList and flipping checked below changes them directly.
        val tmpList = itemsList.toMutableList()
        // edit selected item list
        if (selectedSports.contains(itemType.value)) {
            selectedSports.remove(itemType.value)
        } else {
            if (itemType.value != null) {
                selectedSports.add(itemType.value)
            }
        }
        // edit check item
        for (items in tmpList) {
            if (items is ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem) {
                if (items.type == itemType) {
                    items.checked = !items.checked
                }
            }
        }
        itemNoCommentLiveData.value = true
    }

    fun onOtherItemFieldTextChanged(text: String) {
        otherItemTextFiled = text
        val tmpList = itemsList.toMutableList()
        // A non-empty other text unchecks every sport item; an empty text leaves the checks as
        // they are.
        if (text != "") {
            for (items in tmpList) {
                if (items is ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem) {
                    items.checked = false
                }
            }
        }
        itemNoCommentLiveData.value = true
    }

    fun onCheckedChange() {
        var item: ProfileLifeStylePhysicalActivityItems
        for (items in itemsList) {
            item = items
            // Clearing on each pass gives the same result as clearing once: afterwards the
            // selection is empty, every sport is unchecked and the other item's content is blank.
            selectedSports.clear()
            if (item is ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem) {
                item.checked = false
            } else if (item is ProfileLifeStylePhysicalActivityItems.PhysicalActivityOtherUiItem) {
                item.content = ""
            }
        }
        // Posts the same list instance, so observers receive the reset items.
        itemsListLiveData.value = itemsList
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }
    //endregion

    //region Network calls
    private suspend fun callGetProfile() {
        // Cleared first so repeated loads do not pile up activities from earlier responses.
        selectedSports.clear()
        val response = ApiRepository.getProfile()
        handleResponse(response, onSuccess = {
            if (it.body.onBoarding?.activities != null && it.body.onBoarding!!.activities!!.isNotEmpty()) {
                selectedSports.addAll(it.body.onBoarding!!.activities!!)
            }
            selectedSports.remove(ProfileLifeStylePhysicalActivityItemType.NO_SPORT.value!!)
            otherItemTextFiled = it.body.onBoarding?.otherActivities ?: ""
            loadData()
        })
    }

    private fun loadData() {
        // Rebuilt from scratch in a fixed order, five sports then the other item, each checked
        // when its value is in selectedSports.
        itemsList.clear()
        itemsList.addAll(
            listOf(
                PhysicalActivityUiItem(
                    ProfileLifeStylePhysicalActivityItemType.CYCLING,
                    R.string.uno_a_profilazione_stile_di_vita_sport_first,
                    selectedSports.contains(ProfileLifeStylePhysicalActivityItemType.CYCLING.value)
                ),
                PhysicalActivityUiItem(
                    ProfileLifeStylePhysicalActivityItemType.RUNNING,
                    R.string.uno_a_profilazione_stile_di_vita_sport_second,
                    selectedSports.contains(ProfileLifeStylePhysicalActivityItemType.RUNNING.value)
                ),
                PhysicalActivityUiItem(
                    ProfileLifeStylePhysicalActivityItemType.SWIMMING,
                    R.string.uno_a_profilazione_stile_di_vita_sport_third,
                    selectedSports.contains(ProfileLifeStylePhysicalActivityItemType.SWIMMING.value)
                ),
                PhysicalActivityUiItem(
                    ProfileLifeStylePhysicalActivityItemType.FOOTBALL,
                    R.string.uno_a_profilazione_stile_di_vita_sport_fourth,
                    selectedSports.contains(ProfileLifeStylePhysicalActivityItemType.FOOTBALL.value)
                ),
                PhysicalActivityUiItem(
                    ProfileLifeStylePhysicalActivityItemType.VOLLEYBALL,
                    R.string.uno_a_profilazione_stile_di_vita_sport_fifth,
                    selectedSports.contains(ProfileLifeStylePhysicalActivityItemType.VOLLEYBALL.value)
                ),
                PhysicalActivityOtherUiItem(
                    ProfileLifeStylePhysicalActivityItemType.OTHER,
                    R.string.uno_a_profilazione_stile_di_vita_sport_seventh,
                    otherItemTextFiled,
                    selectedSports.contains(ProfileLifeStylePhysicalActivityItemType.OTHER.value)
                )
            )
        )
        itemsListLiveData.value = itemsList
    }

    private suspend fun callSave() {
        if (selectedSports.isEmpty()) {
            // An empty selection is saved as the NO_SPORT value, so the request never carries an
            // empty activities list; the marker is removed again once the request is built.
            selectedSports.add(ProfileLifeStylePhysicalActivityItemType.NO_SPORT.value!!)
        }

        val gson = Gson()
        val profileJson = gson.toJson(
            UserProfileRequest(
                OnBoarding(
                    activities = selectedSports,
                    otherActivities = otherItemTextFiled
                )
            )
        )
        // The JSON string already holds the marker, so removing it now leaves the payload intact
        // and keeps selectedSports empty for later toggles.
        selectedSports.remove(ProfileLifeStylePhysicalActivityItemType.NO_SPORT.value!!)

        val response = ApiRepository.updateProfile(profileJson)
        handleResponse(response,
            onError = {
                updateSucceededLiveData.value = false
            }, onSuccess = {
                updateSucceededLiveData.value = true
            })
    }
    //endregion
}
