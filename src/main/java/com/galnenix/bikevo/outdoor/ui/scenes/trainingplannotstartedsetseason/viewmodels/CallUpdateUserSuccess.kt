/*
 * On a successful user update, posts a SeasonUpdated event with string resource ids for the dialog
 * the screen shows next.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.userprofile.UserProfileResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class CallUpdateUserSuccess(private val viewModel: TrainingPlanNotStartedViewModel) : (
        NetworkResponse.Success<UserProfileResponse>
    ) -> Unit {

    override fun invoke(response: NetworkResponse.Success<UserProfileResponse>) {
        // The returned profile is not read, and the texts are fixed resource ids: a title, the
        // confirmation message and the positive button label.
        viewModel.useCaseLiveData.value =
            Event(
                TrainingPlanNotStartedViewModel.TrainingPlanNotStartedTrainingPlanUseCase.SeasonUpdated(
                    R.string.generic_error_title,
                    R.string.generic_confirmation_message,
                    R.string.generic_error_dialog_positive_btn
                )
            )
    }
}
