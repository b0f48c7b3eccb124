/*
 * Turns a failed training-tables fetch into an OnGetTraining(false) event on the preview stream;
 * trainingTable keeps its previous value and no items are posted.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class TrainingTablesErrorHandler(private val viewModel: TrainingViewModel) : (NetworkResponse.Error<ErrorResponse>) -> Unit {
    override fun invoke(it: NetworkResponse.Error<ErrorResponse>) {
        viewModel.useCasePreviewLiveData.value = Event(TrainingViewModel.TrainingPreviewUseCase.OnGetTraining(false) )
    }
}
