package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

/**
 * Schermata senza piano con il bottone per la creazione di una nuova Stagione.
 */
class TrainingPlanNotStartedEmptyViewModel : BaseViewModel() {

    val useCaseLiveData = MutableLiveData<Event<TrainingPlanNotStartedEmptyUseCase>>()

    /**
     * Start flow per la creazione di una nuova Stagione
     */
    fun setOnClickNewSeason() {
        // A new Event is posted on every click, so each tap reaches observers as its own value.
        useCaseLiveData.value = Event(TrainingPlanNotStartedEmptyUseCase.CreateNewSeason)
    }

    //Use Case
    sealed class TrainingPlanNotStartedEmptyUseCase {
        /**
         * Carries no data, so a single object serves every click.
         */
        object CreateNewSeason : TrainingPlanNotStartedEmptyUseCase()
    }
}
