package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.UploadTestResponse
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel.CriticalPowerTestUseCase

/**
 * Success callback for saving the critical power test response.
 * It resets the current number step, updates the upload test response, and triggers the OnCompletion use case.
 *
 * @param viewModel The RatingTestViewModel instance.
 */
private class SaveCpTestSuccessCallback(private val viewModel: RatingTestViewModel) : (NetworkResponse.Success<UploadTestResponse>) -> Unit {
    override fun invoke(it: NetworkResponse.Success<UploadTestResponse>) {
        // A successful response with status "ERROR" counts as failure and leaves the step counter
        // and stored ids unchanged.
        if (it.body.status == "ERROR") {
            viewModel.sendUseCase(CriticalPowerTestUseCase.OnCompletion(false))
            return
        }
        viewModel.currentNumberStep = 0
        viewModel.uploadTestResponse = it.body
        viewModel.idTest = it.body.test_id
        // A missing cycle id is sent as an empty string.
        viewModel.sendUseCase(CriticalPowerTestUseCase.OnCompletion(true, viewModel.idCycle ?: "", viewModel.idTest))
    }
}
