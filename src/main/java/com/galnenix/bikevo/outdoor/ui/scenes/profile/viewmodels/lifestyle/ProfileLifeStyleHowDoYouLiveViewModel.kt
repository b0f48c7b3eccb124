/*
 * Drives a single-choice lifestyle picker: it fetches the user's profile, builds four chip items
 * with the stored lifestyle checked, and publishes them through itemsListLiveData. Tapping a chip
 * records its value in lifestyle and re-marks the list so only chips of that type are checked.
 * save wraps the current lifestyle value in an onboarding request, serializes it with Gson and
 * sends it, reporting the outcome through updateSucceededLiveData. The chip list stays empty until
 * requireData's profile call completes.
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
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowDoYouLiveChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleHowDoYouLiveChipItem
import kotlinx.coroutines.launch

class ProfileLifeStyleHowDoYouLiveViewModel : BaseViewModel() {

    val itemsListLiveData = MutableLiveData<List<ProfileLifeStyleHowDoYouLiveChipItem>>()
    val updateSucceededLiveData = MutableLiveData<Boolean>()

    private val itemsList = mutableListOf<ProfileLifeStyleHowDoYouLiveChipItem>()

    /**
     * Holds the value save will send; until a profile loads or a chip is tapped it is the
     * no-comment value.
     */
    private var lifestyle = ProfileLifeStyleHowDoYouLiveChipType.NO_COMMENT.value

    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    fun onChipSelected(itemType: ProfileLifeStyleHowDoYouLiveChipType, checked: Boolean) {
        lifestyle = itemType.value

        // apply mutates each item and returns it, so updatedItems holds the same objects, now with
        // only items whose type equals itemType checked.
        val updatedItems = itemsList.map {
            it.apply {
                // check or uncheck
                this.checked = it.type == itemType
            }
        }

        itemsList.clear()
        itemsList.addAll(updatedItems)

        // Posts the same mutable list instance that loadData posted.
        itemsListLiveData.value = itemsList
    }

    fun save() {
        val request = UserProfileRequest(
            OnBoarding(
                lifeStyle = lifestyle
            )
        )

        // Gson builds the JSON body on the calling thread; only the network call runs in the
        // coroutine.
        val profileJson = Gson().toJson(request)

        viewModelScope.launch {
            callSave(profileJson)
        }
    }

    /**
     * Each chip is checked by plain string equality with its type value, so a stored value
     * matching no chip leaves all four unchecked.
     */
    private fun loadData(onboardingLifeStyle: String) {

        itemsList.clear()

        itemsList.addAll(
            listOf(
                ProfileLifeStyleHowDoYouLiveChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_lifestyle_second,
                    type = ProfileLifeStyleHowDoYouLiveChipType.SPORTY,
                    checked = (onboardingLifeStyle == ProfileLifeStyleHowDoYouLiveChipType.SPORTY.value)
                ),
                ProfileLifeStyleHowDoYouLiveChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_lifestyle_first,
                    type = ProfileLifeStyleHowDoYouLiveChipType.SEDENTARY,
                    checked = (onboardingLifeStyle == ProfileLifeStyleHowDoYouLiveChipType.SEDENTARY.value)
                ),
                ProfileLifeStyleHowDoYouLiveChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_lifestyle_third,
                    type = ProfileLifeStyleHowDoYouLiveChipType.PHYSICAL_WORK,
                    checked = (onboardingLifeStyle == ProfileLifeStyleHowDoYouLiveChipType.PHYSICAL_WORK.value)
                ),
                ProfileLifeStyleHowDoYouLiveChipItem(
                    titleResId = R.string.uno_a_profilazione_stile_di_vita_lifestyle_no_answer,
                    type = ProfileLifeStyleHowDoYouLiveChipType.NO_COMMENT,
                    checked = (onboardingLifeStyle == ProfileLifeStyleHowDoYouLiveChipType.NO_COMMENT.value)
                )
            )
        )

        itemsListLiveData.value = itemsList
    }

    private suspend fun callGetProfile() {
        val result = ApiRepository.getProfile()
        handleResponse(
            result,
            {
                // This callback leaves lifestyle unchanged and shows the no-comment chip checked.
                loadData(ProfileLifeStyleHowDoYouLiveChipType.NO_COMMENT.value)
            },
            {
                val userProfile = it.body
                // A null onBoarding or lifeStyle falls back to no-comment; the stored value also
                // becomes what save sends if the user taps nothing.
                lifestyle =
                    userProfile.onBoarding?.lifeStyle ?: ProfileLifeStyleHowDoYouLiveChipType.NO_COMMENT.value

                loadData(lifestyle)
            }
        )
    }

    private suspend fun callSave(profileJson: String) {

        val result = ApiRepository.updateProfile(profileJson)
        handleResponse(
            result,
            {
                // Observers get false here and true in the second callback, one value per save
                // call.
                updateSucceededLiveData.value = false
            },
            {
                updateSucceededLiveData.value = true
            }
        )
    }
}
