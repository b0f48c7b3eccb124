/*
 * Handles a successful workout fetch by logging it, storing the body as the view model's
 * trainingTest, and then posting OnGetWorkout(true) to the preview stream.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Training
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

class TrainingItemSuccessHandler(private val viewModel: TrainingViewModel) : (NetworkResponse.Success<Training>) -> Unit {
    override fun invoke(it: NetworkResponse.Success<Training>) {
        Timber.tag("TrainingTest").d("getWorkout onSuccess")
        // Set before the event so observers see the new workout.
        viewModel.trainingTest = it.body
        viewModel.useCasePreviewLiveData.value = Event(TrainingViewModel.TrainingPreviewUseCase.OnGetWorkout(true))
    }
}
