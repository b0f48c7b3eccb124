/*
 * Loads the details of one past training session from the API, turns them into detail UI items and
 * reports every outcome and user action as a one-shot event on useCaseLiveData. loadItems must run
 * first because it stores the selected item in currentItem, which onClickSave and onClickRepeat
 * read later. A failed response posts an error event, and a successful one goes through mapItems,
 * which posts the built list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionDetailsResponse
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.extensions.toDetailUiItems
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsTrainingDetailItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.launch

class AnalyticsTrainingDetailViewModel: BaseViewModel() {

    /**
     * Set only by loadItems, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentItem: AnalyticsPostTrainingDetailUIItem
    private var items : MutableList<AnalyticsTrainingDetailItemType> = mutableListOf()

    /**
     * The view observes this single stream for data, errors and navigation, with each value
     * wrapped in Event.
     */
    val useCaseLiveData = MutableLiveData<Event<AnalyticsTrainingDetailUseCase>>()


    fun loadItems(item: AnalyticsPostTrainingDetailUIItem) {
        currentItem = item
        viewModelScope.launch {
            // The request uses the current app language and the id of the selected session.
            val response = ApiRepository.getPrevSessionDetails(LocaleUtils.getLanguage(),currentItem.id)
            handleResponse(response, {
                // The error event carries string resource ids: a generic title and message plus
                // the two button labels.
                useCaseLiveData.value = Event(AnalyticsTrainingDetailUseCase.OnError(R.string.generic_error_title, R.string.generic_error_message,
                    R.string.ble_check_modal_confirm, R.string.ble_check_modal_cancel))
            }, {
                // On success, the response body is mapped into the detail items.
                mapItems(it.body)
            })
        }
    }

    fun onClickSave(){
        useCaseLiveData.value = Event(AnalyticsTrainingDetailUseCase.SaveClicked(currentItem.id,currentItem.platform))
    }

    fun onClickRepeat(){
        useCaseLiveData.value = Event(AnalyticsTrainingDetailUseCase.RepeatTraining(currentItem.trainingDate, currentItem.isIndoor))
    }

    fun onClickBack(){
        useCaseLiveData.value = Event(AnalyticsTrainingDetailUseCase.BackClicked)
    }

    /**
     * Posts ConfirmSaved, which is separate from SaveClicked, the event posted when the save
     * button is tapped.
     */
    fun onSave(){
        useCaseLiveData.value = Event(AnalyticsTrainingDetailUseCase.ConfirmSaved)
    }

    fun mapItems(item: PrevSessionDetailsResponse) {
        items.clear()
        // Rebuilds the list from the response together with the selected item, so the result
        // replaces the previous load and is not added to it.
        items.addAll(item.toDetailUiItems(currentItem) )
        // The event holds this same list instance, so a later mapItems call clears and refills the
        // list that this event refers to.
        useCaseLiveData.value = Event(AnalyticsTrainingDetailUseCase.ShowItems(items))
    }

    sealed class AnalyticsTrainingDetailUseCase {
        data class OnError(val title: Int, val message: Int, val refreshButton: Int, val cancelButton: Int) : AnalyticsTrainingDetailUseCase()
        data class ShowItems(val items: List<AnalyticsTrainingDetailItemType>): AnalyticsTrainingDetailUseCase()
        data class SaveClicked(val id: String,val platform: String): AnalyticsTrainingDetailUseCase()
        data class RepeatTraining(val date: String, val isIndoor: Boolean): AnalyticsTrainingDetailUseCase()
        object BackClicked : AnalyticsTrainingDetailUseCase()
        object ConfirmSaved : AnalyticsTrainingDetailUseCase()
    }

}
