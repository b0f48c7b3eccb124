package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel.CriticalPowerTestUseCase

/**
 * Error callback for saving the critical power test.
 * It triggers the OnCompletion use case with a false value indicating failure.
 *
 * @param viewModel The RatingTestViewModel instance.
 */
private class SaveCpTestErrorCallback(private val viewModel: RatingTestViewModel) : (NetworkResponse.Error<ErrorResponse>) -> Unit {
    /**
     * Error details are ignored: every error reports the same failed completion, without the cycle
     * or test ids sent on success.
     */
    override fun invoke(it: NetworkResponse.Error<ErrorResponse>) {
        viewModel.sendUseCase(CriticalPowerTestUseCase.OnCompletion(false))
    }
}
