/*
 * Requests an export of one session in FIT format to a given email address and reports success or
 * failure through useCaseLiveData. setItemIdAndPlatform must be called first, since exportSession
 * sends whatever itemId and platform hold at that moment.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

import kotlinx.coroutines.launch

class TestRecapFormatViewModel : BaseViewModel()
{

    /**
     * Stays empty until setItemIdAndPlatform runs.
     */
    private var itemId =""
    private var platform = "BIKEVO"
    val useCaseLiveData = MutableLiveData<Event<TestRecapFormatUseCase>>()

    fun setItemIdAndPlatform(itemId:String, platform : String )
    {
        this.itemId = itemId
        this.platform = platform
    }

    fun exportSession(email:String)
    {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            callExportSession(email)
        }
    }

    private suspend fun callExportSession(email:String)
    {
        // The language comes from LocaleUtils at call time.
        val response: NetworkResponse<Any, ErrorResponse> =
            ApiRepository.getSessionExport(LocaleUtils.language,itemId, "FIT", platform, email)

        handleResponse(response,
            {
                // viewModelScope runs on the main dispatcher, which allows value to be assigned
                // directly here.
                useCaseLiveData.value = Event( TestRecapFormatUseCase.Error)
            },
            {
                useCaseLiveData.value = Event( TestRecapFormatUseCase.Success)
            })
    }

    sealed class TestRecapFormatUseCase
    {
        object Success : TestRecapFormatUseCase()
        object Error : TestRecapFormatUseCase()
    }
}
