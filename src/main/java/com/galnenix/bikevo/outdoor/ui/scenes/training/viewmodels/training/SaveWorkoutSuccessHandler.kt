/*
 * Handles a successful workout upload by storing the response body on the view model and then
 * posting OnSaveWorkout(true) to its use-case stream.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout.UploadWorkoutResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SaveWorkoutSuccessHandler(private val viewModel: TrainingViewModel) : (NetworkResponse.Success<UploadWorkoutResponse>) -> Unit {
    override fun invoke(it: NetworkResponse.Success<UploadWorkoutResponse>) {
        // Stored before the event, so observers reacting to OnSaveWorkout(true) can already read
        // the response.
        viewModel.uploadWorkoutResponse = it.body
        viewModel.useCaseLiveData.value = Event(TrainingViewModel.TrainingUseCase.OnSaveWorkout(true))
    }
}
