/*
 * Collects the user's weight and height for the rating test in a two-row form prefilled from the
 * session profile. getItems publishes a header and the rows. onTextChange copies each edit into
 * both the row and the separate dataItem, with row 0 as weight and row 1 as height.
 * onNextPageClick checks that no row is empty, then either posts the page change carrying dataItem
 * or flags the rows and republishes them. Nothing is written back to the profile here.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestConfirmDataUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber

class RatingTestDataConfirmViewModel : BaseViewModel() {

    /**
     * Holds only text passed to onTextChange. A prefilled value the user never edits stays an
     * empty string here, even though its row passes validation.
     */
    private val dataItem = RatingTestConfirmDataItem("","")
    private val items = mutableListOf<RatingTestConfirmDataUiItem>()
    val headerLiveData = MutableLiveData<RatingTestHeaderUiItem>()
    val itemsLiveData = MutableLiveData<List<RatingTestConfirmDataUiItem>>()
    val useCaseLiveData = MutableLiveData<Event<RTDataConfirmUseCase>>()

    init {

        // Row order fixes the mapping used by onTextChange: weight comes first with a Next key,
        // and height comes last with Done. Each row is capped at three characters.
        items.addAll(mutableListOf(
            RatingTestConfirmDataUiItem(
                titleTextResId = R.string.ts_1_dati_weight_title,
                hintTextResId = R.string.ts_1_dati_weight_placeholder,
                errorResId = R.string. uno_a_profilazione_i_tuoi_dati_weight_error_required,
                error = false,
                imeOptions =EditorInfo.IME_ACTION_NEXT,
                contentText = SessionManager.userProfile?.weight ?: "",
                maxLength = 3
            ),
            RatingTestConfirmDataUiItem(
                titleTextResId = R.string.ts_1_dati_height_title,
                hintTextResId = R.string.ts_1_dati_height_placeholder,
                errorResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                error = false,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                contentText = SessionManager.userProfile?.height ?: "",
                maxLength = 3
            )
        ))
    }

    fun getItems() {
        headerLiveData.value =
            RatingTestHeaderUiItem(
                titleTextResId = R.string.ts_1_dati_title,
                descriptionTextResId = R.string.ts_1_dati_description
            )
        // This publishes the same list instance, so later changes to contentText and error reach
        // objects that observers already hold.
        itemsLiveData.value = items

    }

    fun onTextChange(position: Int, text: String) {
        when (position) {
            0 -> dataItem.weight = text
            1 -> dataItem.height = text
        }
        // position must be 0 or 1, since items holds only those two rows.
        items[position].contentText = text
    }

    fun onNextPageClick() {
        var allValid = true
        items.forEach {
            // Only emptiness is checked, so "0" or any non-numeric text is accepted.
            if (it.contentText.isNullOrEmpty()) {
                it.error = true
                allValid = false
            } else it.error = false
        }
        if (allValid) {
            useCaseLiveData.value =
                Event(RTDataConfirmUseCase.GoToYourPhysicalDataPage(dataItem))
        } else {
            useCaseLiveData.value =
                Event(RTDataConfirmUseCase.DataNoValid)
            itemsLiveData.value = items
        }
    }

    fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        // This only logs the row that lost focus; no event is posted.
        val focus = items[bindingPosition]
        Timber.tag("Rating").d("bindingPosition:$bindingPosition - focus :$focus")
    }

    sealed class RTDataConfirmUseCase {
        data class GoToYourPhysicalDataPage(val item: RatingTestConfirmDataItem) : RTDataConfirmUseCase()
        object DataNoValid : RTDataConfirmUseCase()
        object HideKeyBoards : RTDataConfirmUseCase()
    }

    data class RatingTestConfirmDataItem(
        var weight: String,
        var height: String
    )
}
