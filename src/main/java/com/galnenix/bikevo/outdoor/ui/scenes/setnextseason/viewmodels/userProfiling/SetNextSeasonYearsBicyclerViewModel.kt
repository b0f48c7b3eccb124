/*
 * Drives a single-choice step, over four chips, on how long the user has been cycling. init fills
 * the list, getItems publishes it with the header, and onChipSelected records the choice.
 * onNextPageClick turns canGo and chipType into a one-shot navigation or alert Event. Starting now
 * leads to the next-season training-place step, and any other choice leads to the last-season
 * kilometres step.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYearsBicyclerEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonYearsBicyclerViewModel() : BaseViewModel()  {


    /**
     * Only meaningful while canGo is true, because after a deselect it still holds the last tapped
     * type.
     */
    private var chipType: QPYearsBicyclerEnum = QPYearsBicyclerEnum.START_NOW

    private val listChip: MutableList<QPYearsBicyclerUIItem> = mutableListOf()
    /**
     * Mirrors whether the last tap selected a chip, so a deselect blocks navigation even though
     * chipType is not reset.
     */
    private var canGo: Boolean = false

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val chipListLiveData = MutableLiveData<List<QPYearsBicyclerUIItem>>()
    val qpYearsBucyclerCase = MutableLiveData<Event<QPYearsBucyclerCase>>()

    init {
        setListChip()
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(R.string.uno_b_profilazione_ciclista_anni_label, R.string.uno_b_profilazione_ciclista_anni_title, R.string. uno_b_profilazione_ciclista_anni_description)
        chipListLiveData.value = listChip
    }

    fun onChipSelected (selected: Boolean, item: QPYearsBicyclerUIItem) {
        canGo = selected
        listChip.forEach { existingItem ->
            if (existingItem.type == item.type) {
                existingItem.state = selected
                // Updated only when a listed chip matches item.type.
                chipType = existingItem.type
            } else {
                existingItem.state = false
            }
        }
        chipListLiveData.value = listChip
    }

    fun onNextPageClick() {
        qpYearsBucyclerCase.value = Event(when {
            // For example, YEARS36 gives GoToQPKmTraveledLastSeasonFragment(YEARS36), while
            // START_NOW gives GoToWhereDoYouTrainNextSeason(START_NOW).
            canGo -> when(chipType){
                QPYearsBicyclerEnum.START_NOW -> QPYearsBucyclerCase.GoToWhereDoYouTrainNextSeason(chipType)
                else -> QPYearsBucyclerCase.GoToQPKmTraveledLastSeasonFragment(chipType)
            }
            else -> QPYearsBucyclerCase.ShowAlert
        })
    }

    /**
     * Outcomes of the next click, each delivered once through Event.
     */
    sealed class QPYearsBucyclerCase{
        object ShowAlert : QPYearsBucyclerCase()
        data class GoToQPKmTraveledLastSeasonFragment(val type: QPYearsBicyclerEnum): QPYearsBucyclerCase()
        data class GoToWhereDoYouTrainNextSeason(val type: QPYearsBicyclerEnum): QPYearsBucyclerCase()
    }

    // private functions

    private fun setListChip() {
        listChip.add ( QPYearsBicyclerUIItem(QPYearsBicyclerEnum.YEARS02, R.string.uno_b_profilazione_ciclista_anni_first))
        listChip.add ( QPYearsBicyclerUIItem(QPYearsBicyclerEnum.YEARS36, R.string.uno_b_profilazione_ciclista_anni_second))
        listChip.add ( QPYearsBicyclerUIItem(QPYearsBicyclerEnum.YEARS_OVER7, R.string.uno_b_profilazione_ciclista_anni_third))
        listChip.add ( QPYearsBicyclerUIItem(QPYearsBicyclerEnum.START_NOW, R.string.uno_b_profilazione_ciclista_anni_fourth))
    }

}
