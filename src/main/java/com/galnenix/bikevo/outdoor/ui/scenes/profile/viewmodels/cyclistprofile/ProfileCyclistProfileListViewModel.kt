/*
 * Loads the user's profile from the API and turns its onboarding answers into four fixed rows for
 * a cyclist-profile list, which it publishes through a LiveData. requireData starts a coroutine
 * that calls callGetProfile. On success, the response body's onboarding data goes to loadData,
 * which rebuilds the backing list and posts it. Three lookup functions turn the stored answer
 * strings into string resource ids by comparing them with the value of each chip enum constant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileBikeYearsChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileKmTraveledChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileTrainingTypeChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileListItemUiItem
import kotlinx.coroutines.launch

class ProfileCyclistProfileListViewModel : BaseViewModel() {

    /**
     * Observers get the itemsList instance itself, so the list they hold is cleared and refilled
     * on every later loadData.
     */
    val itemsListLiveData: MutableLiveData<List<ProfileCyclistProfileListItemUiItem>> = MutableLiveData()

    private val itemsList = mutableListOf<ProfileCyclistProfileListItemUiItem>()

    /**
     * Launching in viewModelScope ties the profile call to the ViewModel's lifetime, so clearing
     * the ViewModel cancels it.
     */
    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    /**
     * loadData runs only through the onSuccess lambda given to handleResponse, and this code does
     * not touch the list on any other path.
     */
    private suspend fun callGetProfile() {
        val response = ApiRepository.getProfile()
        handleResponse(response = response, onSuccess = {
            loadData(it.body.onBoarding)
        })
    }

    /**
     * A null onBoarding, or a null string field, passes an empty string to the lookups, and the
     * inserted values stay null.
     */
    private fun loadData(onBoarding: OnBoarding?) {
        // Clearing first keeps a repeated requireData from appending a second set of four rows.
        itemsList.clear()
        // Rows always come in this order: bike years, km traveled, average rpm, training type.
        // totalKmInserted shows only when positive, so 1500 gives "1500" and 0 gives null. The rpm
        // row always has the same selectedItem and shows rpmSalitaInserite as text when it is
        // present.
        itemsList.addAll(listOf(
            ProfileCyclistProfileListItemUiItem(
                cyclistProfileListItemType = ProfileCyclistProfileListItemType.BIKE_YEARS,
                titleResId = R.string.prf2_profilo_ciclista_header_1,
                selectedItem = getYearsInBikeSelectedId(onBoarding?.yearOnTheBike ?: "")
            ),
            ProfileCyclistProfileListItemUiItem(
                cyclistProfileListItemType = ProfileCyclistProfileListItemType.KM_TRAVELED,
                titleResId = R.string.prf2_profilo_ciclista_header_2,
                selectedItem = getKmTraveledLastYearSelectedId(onBoarding?.kmPrevSeason ?: ""),
                insertedValue = onBoarding?.totalKmInserted?.takeIf { it > 0 }?.toString(),
            ),
            ProfileCyclistProfileListItemUiItem(
                cyclistProfileListItemType = ProfileCyclistProfileListItemType.AVERAGE_RPM,
                titleResId = R.string.prf2_profilo_ciclista_header_3,
                selectedItem = R.string.uno_b_profilazione_ciclista_rpm_second,
                insertedValue = onBoarding?.rpmSalitaInserite?.toString(),
            ),
            ProfileCyclistProfileListItemUiItem(
                cyclistProfileListItemType = ProfileCyclistProfileListItemType.TRAINING_TYPE,
                titleResId = R.string.prf2_profilo_ciclista_header_4,
                selectedItem = getTrainingTypologySelectedId(onBoarding?.trainingPlace ?: ""),
            )
        ))
        itemsListLiveData.value = itemsList
    }

    /**
     * Compares the stored answer with each bike-years chip's value string. An answer equal to
     * THREE_TO_SIX.value returns the anni_second resource, and any string that matches no chip
     * takes the else branch.
     */
    @StringRes
    private fun getYearsInBikeSelectedId(item: String): Int {
        return when (item) {
            ProfileCyclistProfileBikeYearsChipType.ZERO_TO_TWO.value -> R.string.uno_c_profilazione_ciclista_anni_first
            ProfileCyclistProfileBikeYearsChipType.THREE_TO_SIX.value -> R.string.uno_c_profilazione_ciclista_anni_second
            ProfileCyclistProfileBikeYearsChipType.OVER_SEVEN.value -> R.string.uno_c_profilazione_ciclista_anni_third
            ProfileCyclistProfileBikeYearsChipType.START_BIKING.value -> R.string.uno_c_profilazione_ciclista_anni_fourth
            else -> R.string.uno_b_profilazione_ciclista_rpm_second
        }
    }

    /**
     * Works like the bike-years lookup. An answer equal to FIVE_K_TO_10K.value returns the
     * km_third resource, and unmatched strings fall to the else branch.
     */
    @StringRes
    private fun getKmTraveledLastYearSelectedId(item: String): Int {
        return when (item) {
            ProfileCyclistProfileKmTraveledChipType.ZERO_TO_2K.value -> R.string.uno_c_profilazione_ciclista_km_first
            ProfileCyclistProfileKmTraveledChipType.TWO_K_TO_5K.value -> R.string.uno_c_profilazione_ciclista_km_second
            ProfileCyclistProfileKmTraveledChipType.FIVE_K_TO_10K.value -> R.string.uno_c_profilazione_ciclista_km_third
            ProfileCyclistProfileKmTraveledChipType.OVER_10K.value -> R.string.uno_c_profilazione_ciclista_km_fourth
            else -> R.string.uno_b_profilazione_ciclista_rpm_second
        }
    }

    /**
     * Turns the stored training place into the indoor, outdoor or both resource, and any other
     * string falls to the else branch.
     */
    @StringRes
    private fun getTrainingTypologySelectedId(item: String): Int {
        return when (item) {
            ProfileCyclistProfileTrainingTypeChipType.INDOOR.value -> R.string.uno_b_profilazione_ciclista_tipologia_first
            ProfileCyclistProfileTrainingTypeChipType.OUTDOOR.value -> R.string.uno_b_profilazione_ciclista_tipologia_second
            ProfileCyclistProfileTrainingTypeChipType.BOTH.value -> R.string.uno_b_profilazione_ciclista_tipologia_third
            else -> R.string.uno_b_profilazione_ciclista_rpm_second
        }
    }
}
