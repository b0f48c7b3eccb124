/*
 * Keeps a fixed set of four start-season chips and keeps at most one of them checked as the user
 * picks. requireData builds all four chips unchecked and publishes them. onChipSelected then
 * checks the chip whose type matches and unchecks the rest before publishing again. save hands off
 * to callSave.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileStartSeasonChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileStartSeasonChipItem

class ProfileCyclistProfileStartSeasonViewModel : BaseViewModel() {

    val itemsListLiveData: MutableLiveData<List<ProfileCyclistProfileStartSeasonChipItem>> = MutableLiveData()

    private val itemsList = mutableListOf<ProfileCyclistProfileStartSeasonChipItem>()

    /**
     * loadData must run before the post. Calling requireData again rebuilds the chips, so any
     * selection is lost.
     */
    fun requireData() {
        loadData()
        itemsListLiveData.value = itemsList
    }

    /**
     * Selection is exclusive: each chip's checked flag becomes whether its type equals itemType,
     * so picking a second chip unchecks the first.
     */
    fun onChipSelected(itemType: ProfileCyclistProfileStartSeasonChipType, checked: Boolean) {
        // The copy is a new list holding the same chip objects, which the loop below changes. It
        // is needed because addAll straight from itemsList after clear would add nothing.
        val listCopy = itemsList.toMutableList()

        listCopy.forEach {
            it.checked = it.type == itemType
        }

        itemsList.clear()
        itemsList.addAll(listCopy)

        // Publishes the same itemsList instance again, so observers see the updated checked flags.
        itemsListLiveData.value = itemsList
    }

    fun save() {
        callSave()
    }

    private fun loadData() {
        itemsList.clear()
        itemsList.addAll(listOf(
            ProfileCyclistProfileStartSeasonChipItem(
                titleResId = "0 - 30 giorni",
                type = ProfileCyclistProfileStartSeasonChipType.ZERO_TO_THIRTY,
                checked = false),
            ProfileCyclistProfileStartSeasonChipItem(
                titleResId = "31 - 45 giorni",
                type = ProfileCyclistProfileStartSeasonChipType.THIRTY_ONE_TO_FORTY_FIVE,
                checked = false),
            ProfileCyclistProfileStartSeasonChipItem(
                titleResId = "46 - 60 giorni",
                type = ProfileCyclistProfileStartSeasonChipType.FORTY_SIX_TO_SIXTY,
                checked = false),
            ProfileCyclistProfileStartSeasonChipItem(
                titleResId = "Più di 60 giorni",
                type = ProfileCyclistProfileStartSeasonChipType.MORE_THAN_SIXTY_DAYS,
                checked = false)
        ))
    }

    private fun callSave() {

    }
}
