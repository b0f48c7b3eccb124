/*
 * Maps a failed user-update call to an UpdateSeasonError event whose strings match the
 * season-delete failure handler's, so the screen shows the same dialog for both.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class CallUpdateUserError(private val viewModel: TrainingPlanNotStartedViewModel) : (
        NetworkResponse.Error<ErrorResponse>
    ) -> Unit {

    override fun invoke(response: NetworkResponse.Error<ErrorResponse>) {
        // Error details in the response are discarded, so the dialog always shows the generic
        // title, message and button text.
        viewModel.useCaseLiveData.value =
            Event(
                TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.UpdateSeasonError(
                    R.string.generic_error_title,
                    R.string.generic_error_message,
                    R.string.generic_error_dialog_positive_btn
                )
            )
    }
}
