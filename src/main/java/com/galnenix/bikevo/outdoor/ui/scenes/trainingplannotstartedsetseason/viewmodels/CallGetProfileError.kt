/*
 * Handles a failed profile fetch by re-posting the items the view model already holds instead of
 * showing an error dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class CallGetProfileError(private val viewModel: TrainingPlanNotStartedViewModel) : (
        NetworkResponse.Error<ErrorResponse>
    ) -> Unit {

    override fun invoke(response: NetworkResponse.Error<ErrorResponse>) {
        // The screen gets a ShowItems event with the current list, whatever it contains when the
        // call fails.
        viewModel.useCaseLiveData.value =
            Event(
                TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.ShowItems(
                    viewModel.items
                )
            )
    }
}
