/*
 * A single-action screen model: onNextPageClick posts GoToYourConnectorSensors through
 * useCaseLiveData, and the observing view navigates on that event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class RatingTestReadyToStartViewModel() : BaseViewModel() {

    val useCaseLiveData = MutableLiveData<Event<RTReadyToStartUseCase>>()

    fun onNextPageClick(){
        useCaseLiveData.value = Event(RTReadyToStartUseCase.GoToYourConnectorSensors)
    }



    sealed class RTReadyToStartUseCase {
        object GoToYourConnectorSensors : RTReadyToStartUseCase()
    }
}
