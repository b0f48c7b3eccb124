/*
 * Loads the recap of a critical power test by id, turns the response body into UI items and hands
 * them to the screen through useCaseLiveData. getItems launches a coroutine that fetches the recap
 * in the current language; on success the items list is refilled and emitted as OnItems. confirm
 * emits ConfirmDialog without any request.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.criticaltest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.toRecapUiItems
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.launch

class CriticalPowerTestRecapViewModel : BaseViewModel() {
    private val useCaseLiveData = MutableLiveData<Event<CriticalPowerTestRecapUseCase>>()

    fun getUseCaseLiveData() = useCaseLiveData

    /**
     * The list is cleared and refilled rather than reassigned, so OnItems carries this same
     * mutable object, and a later load changes the list an observer already holds.
     */
    internal val items = mutableListOf<CpTestRecapUiItemType>()

    fun getItems(cptestId: Int) {
        viewModelScope.launch {
            callCptestRecap(cptestId)
        }
    }

    fun confirm() {
        useCaseLiveData.value = Event(CriticalPowerTestRecapUseCase.ConfirmDialog)
    }

    private suspend fun callCptestRecap(cptestId: Int) {
        val response = ApiRepository.getCpTestRecap(LocaleUtils.getLanguage(), cptestId)
        response.run {
            // Only an onSuccess callback is passed, so no use case is emitted from here when the
            // request fails.
            handleResponse(this,
                onSuccess = {
                    items.clear()
                    items.addAll(it.body.toRecapUiItems())
                    useCaseLiveData.value = Event(CriticalPowerTestRecapUseCase.OnItems(items))
                })
        }
    }

    sealed class CriticalPowerTestRecapUseCase{
        data class OnItems(val items: List<CpTestRecapUiItemType>): CriticalPowerTestRecapUseCase()
        object ConfirmDialog: CriticalPowerTestRecapUseCase()

    }
}
