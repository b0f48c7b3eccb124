/*
 * Picks the table whose date equals the date given at construction, stores it on the view model,
 * then posts its preview items and an OnGetTraining event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.training.trainingtables.TrainingTablesResponse
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.toTrainingPreviewUiItems
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

class TrainingTablesSuccessHandler(private val viewModel: TrainingViewModel, private val date: String) : (NetworkResponse.Success<TrainingTablesResponse>) -> Unit {
    override fun invoke(response: NetworkResponse.Success<TrainingTablesResponse>) {
        Timber.tag("TrainingTest").d("getTrainingTables onSuccess")
        // Dates match by exact string equality; when several tables match, the first one is used.
        val list = response.body.tables

        // Only the table for the requested date is shown
        list.firstOrNull { it.date == date }?.let { table ->
            viewModel.trainingTable = table
            val trainingPreviewUiElements = table.toTrainingPreviewUiItems()
            viewModel.useCasePreviewLiveData.value = Event(TrainingViewModel.TrainingPreviewUseCase.OnItems(trainingPreviewUiElements))
            // Sent after the items; its flag is whether the download button should be visible.
            viewModel.useCasePreviewLiveData.value = Event(TrainingViewModel.TrainingPreviewUseCase.OnGetTraining(viewModel.isDownloadBtnVisible()))
        } ?: run {
            // An empty list or a list with no matching date posts OnGetTraining(false) and leaves
            // trainingTable unchanged.
            viewModel.useCasePreviewLiveData.value = Event(TrainingViewModel.TrainingPreviewUseCase.OnGetTraining(false) )
        }
    }
}
