/*
 * Sends a request to export a critical power test to an email address and reports the outcome to
 * the screen. exportSession starts a coroutine in viewModelScope that calls
 * ApiRepository.exportTest with the current language, then passes the response to handleResponse,
 * whose callbacks post either Success or Error on useCaseLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.criticaltest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.launch

class CriticalPowerTestExportViewModel : BaseViewModel() {
    val useCaseLiveData                    = MutableLiveData<Event<CriticalPowerTestExportUseCase>>()

    fun exportSession(email: String, itemId: String, type: String) {
        viewModelScope.launch {
            callExportSession(email, itemId, type)
        }
    }

    private suspend fun callExportSession(email: String, itemId: String, type: String) {
        // The API takes the language first and the email last, so the arguments are reordered from
        // this method's parameters; the three are all strings, so swapping them would still
        // compile.
        val response = ApiRepository.exportTest(LocaleUtils.getLanguage(),
            itemId,
            type,
            email)

        response.run {
            handleResponse(this,
                onError = {
                    useCaseLiveData.value = Event(CriticalPowerTestExportUseCase.Error)
                },
                onSuccess = {
                    useCaseLiveData.value = Event(CriticalPowerTestExportUseCase.Success)
                })
        }
    }

    sealed class CriticalPowerTestExportUseCase{
        object Success : CriticalPowerTestExportUseCase()
        object Error   : CriticalPowerTestExportUseCase()
    }
}
