/*
 * Holds a list of race rows with a single-choice check state and publishes it, with a fixed
 * header, through LiveData as SetSeasonRacesUseCase events. onObjectiveSelected works like a radio
 * group over the rows, and onNextPageClick hands the same list, with its check states, to the
 * peaks-period page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetSeasonRacesViewModel : BaseViewModel() {

    // region SetSeasonRacesUseCase

    sealed class SetSeasonRacesUseCase {
        data class ShowItems(val items: List<SetSeasonRacesItemType>) : SetSeasonRacesUseCase()
        data class GoToPeaksPeriodPage(val items: List<SetSeasonRacesItemType>) : SetSeasonRacesUseCase()
    }

    // endregion

    // region Private Properties
    private val items: MutableList<SetSeasonRacesItemType> = mutableListOf()
    // endregion

    // region Public Properties
    val headerLiveData: MutableLiveData<SetSeasonHeaderUIItem> = MutableLiveData()
    val useCaseLiveData: MutableLiveData<Event<SetSeasonRacesUseCase>> = MutableLiveData()
    // endregion

    // region Public Methods
    fun getItems() {
        // The header texts are fixed and do not depend on the rows.
        headerLiveData.value = SetSeasonHeaderUIItem(
            R.string.isc_due_gare_scelta_obiettivo_title,
            R.string.isc_due_gare_scelta_obiettivo_description,
        )

        // The list itself is sent, so later selection changes alter the list the view holds.
        useCaseLiveData.value = Event(SetSeasonRacesUseCase.ShowItems(items))
    }

    /**
     * E.g. with three rows and row 0 checked, (true, 2) leaves only row 2 checked and (false, 2)
     * leaves none checked; a position outside the list throws IndexOutOfBoundsException.
     */
    fun onObjectiveSelected(isChecked: Boolean, position: Int) {
        // Every row is cleared first so at most one stays checked; the cast throws
        // ClassCastException if any row is not a RaceUIItem.
        items.forEach { (it as SetSeasonRacesItemType.RaceUIItem).uiitem.isChecked = false }
        (items[position] as SetSeasonRacesItemType.RaceUIItem).uiitem.isChecked = isChecked

        useCaseLiveData.value = Event(SetSeasonRacesUseCase.ShowItems(items))
    }

    fun onNextPageClick() {
        // The next page receives the current check states because the same list is passed on.
        useCaseLiveData.value = Event(SetSeasonRacesUseCase.GoToPeaksPeriodPage(items))
    }
    // endregion
}
