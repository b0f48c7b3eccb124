/*
 * Reports a successful season deletion to the training-plan view model as a SeasonDeleted event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class CallDeleteSeasonSuccess(private val viewModel: TrainingPlanNotStartedViewModel)
    : (NetworkResponse.Success<Any?>) -> Unit {

    override fun invoke(response: NetworkResponse.Success<Any?>) {

        // Only success matters here, so the body is never read and the payload type is Any?.
        viewModel.useCaseLiveData.value = Event(TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.SeasonDeleted)
    }
}
