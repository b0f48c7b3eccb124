/*
 * Backs a two-field form that asks the user to confirm weight and height, prefilled from the
 * session's user profile or left blank when the profile or a value is missing. The view calls
 * getItems to publish a header and the item list, then sends each edit to onTextChange, which
 * updates both the data item and the matching list entry. onNextPageClick validates the entries
 * and emits a one-shot event carrying either the data item or a failure. On failure it republishes
 * the list so the error flags show.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestConfirmDataUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber

class TrainingTestDataConfirmViewModel: BaseViewModel(){

    val headerLiveData = MutableLiveData<RatingTestHeaderUiItem>()
    val itemsLiveData = MutableLiveData<List<RatingTestConfirmDataUiItem>>()
    val useCaseLiveData = MutableLiveData<Event<TrainingTestDataConfirmUseCase>>()

    /**
     * Read once at construction, so later changes to the session profile do not reach this form.
     */
    private val dataItem = TrainingTestDataConfirmDataItem(
            SessionManager.userProfile?.weight?.toString() ?: "",
            SessionManager.userProfile?.height?.toString() ?: ""
    )
    private val items = mutableListOf<RatingTestConfirmDataUiItem>()

    init {
        items.addAll(
            listOf(
                RatingTestConfirmDataUiItem(
                    R.string.ts_1_dati_weight_title,
                    R.string.ts_1_dati_weight_placeholder,
                    R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                    false,
                    EditorInfo.IME_ACTION_NEXT,
                    dataItem.weight,
                    3
                ),
                RatingTestConfirmDataUiItem(
                    R.string.ts_1_dati_height_title,
                    R.string.ts_1_dati_height_placeholder,
                    R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                    false,
                    EditorInfo.IME_ACTION_DONE,
                    dataItem.height,
                    3
                )
            )
        )
    }

    fun getItems(){
        headerLiveData.value = RatingTestHeaderUiItem(
                R.string.ts_1_dati_title,
                R.string.ts_1_dati_description
        )
        itemsLiveData.value = items
    }

    /**
     * Positions follow the item order built in init, where 0 is weight and 1 is height.
     */
    fun onTextChange(position: Int, text: String) {
        when (position) {
            0 -> dataItem.weight = text
            1 -> dataItem.height = text
        }
        items[position].contentText = text
    }


    fun onNextPageClick(){
        // Every item is checked rather than stopping at the first empty one, so all missing fields
        // are flagged at once. For example, weight "70" with height "" clears the weight error,
        // sets the height error and emits DataNoValid.
        var isDataValid = true
        for (item in items){
            if (item.contentText.isNullOrEmpty()){
                item.error = true
                isDataValid = false
            } else {
                item.error = false
            }
        }

        if (isDataValid){
            useCaseLiveData.value = Event(TrainingTestDataConfirmUseCase.GoToNextDirections(dataItem))
        } else {
            useCaseLiveData.value = Event(TrainingTestDataConfirmUseCase.DataNoValid)
            // Posting the same list again notifies observers so the updated error flags render.
            itemsLiveData.value = items
        }
    }

    fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        // Only logs the item at bindingPosition.
        Timber.tag("Rating").d("bindingPosition:$bindingPosition - focus :${items[bindingPosition]}")
    }

    /**
     * Outcomes sent to the view once each through Event.
     */
    sealed class TrainingTestDataConfirmUseCase{
        data class GoToNextDirections(val item: TrainingTestDataConfirmDataItem): TrainingTestDataConfirmUseCase()
        object DataNoValid: TrainingTestDataConfirmUseCase()
        object HideKeyBoards: TrainingTestDataConfirmUseCase()
    }

    data class TrainingTestDataConfirmDataItem(
        var weight: String,
        var height: String
    )
}
