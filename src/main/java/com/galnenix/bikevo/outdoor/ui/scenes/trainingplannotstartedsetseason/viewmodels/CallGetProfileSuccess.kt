/*
 * Hands the body of a successful profile response to the view model's mapResponse and posts no
 * event itself.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.userprofile.UserProfileResponse

class CallGetProfileSuccess(private val viewModel: TrainingPlanNotStartedViewModel)
    : (NetworkResponse.Success<UserProfileResponse>) -> Unit {

    override fun invoke(response: NetworkResponse.Success<UserProfileResponse>) {
        viewModel.mapResponse(response.body)
    }
}
