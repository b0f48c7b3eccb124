/*
 * Exposes only onward navigation: onNextPageClick emits GoToPeakPeriodsPage carrying items, which
 * nothing in this class fills, so the event carries an empty list. ShowItems and
 * GoToPeakPeriodsPage are the two outcomes that observers of useCaseLiveData can receive.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonTwoRacesItemType
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetSeasonTwoRacesViewModel : BaseViewModel() {
    private val items = mutableListOf<SetSeasonTwoRacesItemType>()

    val useCaseLiveData = MutableLiveData<Event<SetSeasonTwoRacesUseCase>>()

    /**
     * Passes the list itself, not a copy, so anything later added to items would also appear in
     * the event.
     */
    fun onNextPageClick() {
        useCaseLiveData.value = Event(
            SetSeasonTwoRacesUseCase.GoToPeakPeriodsPage(
                items = items
            )
        )
    }

    /**
     * Use Case Logic
     */
    sealed class SetSeasonTwoRacesUseCase {
        data class ShowItems(val items: List<SetSeasonTwoRacesItemType>) :
            SetSeasonTwoRacesUseCase()

        data class GoToPeakPeriodsPage(val items: List<SetSeasonTwoRacesItemType>) :
            SetSeasonTwoRacesUseCase()
    }
}
