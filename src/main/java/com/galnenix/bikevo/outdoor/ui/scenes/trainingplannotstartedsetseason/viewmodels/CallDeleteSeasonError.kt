/*
 * Turns a failed season-delete network call into an error event for the training-plan screen. It
 * reuses the same generic dialog strings that the user-update failure handler posts.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class CallDeleteSeasonError(private val viewModel: TrainingPlanNotStartedViewModel)
    : (NetworkResponse.Error<ErrorResponse>) -> Unit {

    override fun invoke(response: NetworkResponse.Error<ErrorResponse>) {
        // The error body in the response is ignored. Because it sets value directly, this must run
        // on the main thread.
        viewModel.useCaseLiveData.value = Event(
            TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.UpdateSeasonError(
                R.string.generic_error_title,
                R.string.generic_error_message,
                R.string.generic_error_dialog_positive_btn
            )
        )
    }
}
