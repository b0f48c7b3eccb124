/*
 * Lists the session's file types for selection and sends training table data for a chosen type to
 * the API, posting every outcome to useCaseLiveData. getTypes posts SessionManager.files as
 * OnTypes items. The caller stores a chosen id in typeIdSelected, then calls sendDataTable, which
 * posts Success or Error.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.FileTypeUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.launch

class TrainingPreviewSendTrainingTableDataViewModel : BaseViewModel() {

    val useCaseLiveData = MutableLiveData<Event<TrainingPreviewSendTrainingTableDataUseCase>>()

    /**
     * Read only when sendData builds the request, so it must be set before sendDataTable is
     * called.
     */
    var typeIdSelected:String = ""

    sealed class TrainingPreviewSendTrainingTableDataUseCase {
        data class OnTypes(val types: List<FileTypeUiItem>) : TrainingPreviewSendTrainingTableDataUseCase()
        object Success : TrainingPreviewSendTrainingTableDataUseCase()
        object Error : TrainingPreviewSendTrainingTableDataUseCase()
    }

    fun sendDataTable(selectedDate: String, actualDate: String, isInDoor: Boolean) {
        viewModelScope.launch {
            sendData(selectedDate,actualDate,isInDoor)
        }
    }

    fun getTypes() {
        val uiItems = SessionManager.files.map {
            FileTypeUiItem(it.id, it.nome)
        }
        useCaseLiveData.value = Event(TrainingPreviewSendTrainingTableDataUseCase.OnTypes(uiItems))
    }

    private suspend fun sendData(selectedDate: String, actualDate: String, isInDoor: Boolean) {
        val language = LocaleUtils.getLanguage()
        val typeId = typeIdSelected
        // A missing session token is sent as an empty string instead of stopping the request.
        val token = SessionManager.token ?: ""
        // The first callback posts Error and the second Success; setting value directly needs the
        // main thread, which viewModelScope provides.
        handleResponse(ApiRepository.sendTrainingTableData(language, selectedDate, actualDate, typeId, isInDoor, token),
            { useCaseLiveData.value = Event(TrainingPreviewSendTrainingTableDataUseCase.Error) },
            { useCaseLiveData.value = Event(TrainingPreviewSendTrainingTableDataUseCase.Success) }
        )
    }
}
