/*
 * Turns a failed workout-save network response into an OnSaveWorkout(false) event on the view
 * model's use-case stream, without reading the error details.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SaveWorkoutErrorHandler(private val viewModel: TrainingViewModel) : (NetworkResponse.Error<ErrorResponse>) -> Unit {
    override fun invoke(it: NetworkResponse.Error<ErrorResponse>) {
        viewModel.useCaseLiveData.value = Event(TrainingViewModel.TrainingUseCase.OnSaveWorkout(false))
    }
}
