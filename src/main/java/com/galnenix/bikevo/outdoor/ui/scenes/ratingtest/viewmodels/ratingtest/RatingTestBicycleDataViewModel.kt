/*
 * Drives a one-row form for the wheel circumference in the rating test. The row is built at
 * construction from the session profile, and getItems publishes it with a header. onTextChange
 * records edits. onNextPageClick validates the row, writes the value to the profile and to
 * Settings, then posts either a navigation event or an error event through useCaseLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestBicyclerDataUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.sensors.Settings

class RatingTestBicycleDataViewModel : BaseViewModel() {

    private val items = mutableListOf<RatingTestBicyclerDataUiItem>()
    val headerLiveData = MutableLiveData<RatingTestHeaderUiItem>()
    val itemsLiveData = MutableLiveData<List<RatingTestBicyclerDataUiItem>>()
    val useCaseLiveData = MutableLiveData<Event<RTBicycleDataUseCase>>()
    /**
     * Holds the prefilled row text, then the last text passed to onTextChange. On a valid next click, this value, not the row's
     * text, is saved to the profile and to Settings.
     */
    var wheel = "0"

    init {
        // A profile circumference of 2105.7 becomes "2105" through toInt. With no profile the
        // chain yields null, and toString gives "null", which the check in onNextPageClick flags
        // as invalid.
        val list = mutableListOf(
            RatingTestBicyclerDataUiItem(
                titleId = R.string.ts3_dati_bici_header_ruota,
                placeHolderId = R.string.ts3_dati_bici_header_ruota_placeholder,
                errorContent = R.string.ts3_dati_bici_ruota_alert_description,
                contentText = SessionManager.userProfile?.wheelCircumference?.toInt().toString()
            )
        )
        items.addAll(list)
        wheel = list[0].contentText.toString()
    }

    fun getItems() {
        headerLiveData.value =
            RatingTestHeaderUiItem(
                titleId = R.string.ts3_dati_bici_title,
                description = null
            )
        // This publishes the same list instance, so later changes to contentText and error reach
        // objects that observers already hold.
        itemsLiveData.value = items

    }

    fun onTextChange(position: Int, text: String) {
        wheel = text
        // position must be 0, the only row's index.
        items[position].contentText = text
    }

    fun onNextPageClick() {
        var allValid = true
        // An empty or zero wheel circumference is rejected
        items.forEach {
            // "0", "" and "abc" are all flagged, because non-numeric text maps to 0 through
            // toIntOrNull. "2100" passes.
            if (it.contentText.isNullOrEmpty() || (it.contentText?.toIntOrNull() ?: 0) == 0) {
                it.error = true
                allValid = false
            } else it.error = false
        }
        if (allValid) {
            SessionManager.userProfile?.let { up ->
                up.wheelCircumference = wheel.toDouble()
                SessionManager.userProfile = up
            }
            Settings.wheelCircumference = wheel.toDouble()
            useCaseLiveData.value =
                Event(RTBicycleDataUseCase.GoToReadyToStartPage(items))
        } else {
            useCaseLiveData.value =
                Event(RTBicycleDataUseCase.DataNoValid)
            // Republishing lets the list redraw with the error flags that were just set.
            itemsLiveData.value = items
        }
    }

    fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        // Only a focus failure on the last row asks the view to hide the keyboard.
        if (bindingPosition == items.size - 1) {
            useCaseLiveData.value =
                Event(RTBicycleDataUseCase.HideKeyBoards)
        }
    }

    sealed class RTBicycleDataUseCase {
        data class GoToReadyToStartPage(val items: List<RatingTestBicyclerDataUiItem>) :
            RTBicycleDataUseCase()

        object DataNoValid : RTBicycleDataUseCase()
        object HideKeyBoards : RTBicycleDataUseCase()
    }

}
