/*
 * Backs a cadence entry page built from one editable item. The init block picks a default cadence
 * from the session profile and uses it for both the stored text and that item. getItems publishes
 * the header and the list, onTextChange copies each edit into the item and the stored text, and
 * onNextPageClick turns the stored text into an Int for the next page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPreFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmPreFieldRpmUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

class SetSeasonRpmPreFieldViewModel : BaseViewModel() {

    private val items = mutableListOf<SetSeasonPreFieldItemType>()
    /**
     * Holds the default cadence, then the last text from onTextChange, and is read only by onNextPageClick.
     */
    private var rpm = ""

    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    val useCaseLiveData = MutableLiveData<Event<SetSeasonRpmPreFieldUseCase>>()

    init {
        // Only gender == true gives 60. False, a null gender or no profile at all gives 55, so rpm
        // starts as "60" or "55".
        val cadenzaDefault = if(SessionManager.userProfile?.gender == true) {
            60
        } else {
            55
        }
        // Seeding rpm with the same text as the field means pressing next without typing sends the
        // default instead of 0.
        rpm = cadenzaDefault.toString()
        items.addAll(mutableListOf(
            SetSeasonPreFieldItemType.RpmUIItem(
                SetSeasonRpmPreFieldRpmUIItem(
                    R.string.prf_profilo_ciclista_rpm_page_header,
                    R.string.prf_profilo_ciclista_rpm_value_unit_measure,
                    cadenzaDefault.toString(),
                    R.string.prf_profilo_ciclista_rpm_exact_data_title,
                    EditorInfo.IME_ACTION_DONE,
                    true,
                    R.string.prf_profilo_ciclista_rpm_error_alert
                )
            )
        ))
    }

    /**
     * Init page
     */
    fun getItems() {
        headerLiveData.value = SetSeasonHeaderUIItem(
            titleTextResId = R.string.prm_pre_field_header_title,
            descriptionTextResId = R.string.prf_profilo_ciclista_rpm_paragraph
        )
        useCaseLiveData.value = Event(SetSeasonRpmPreFieldUseCase.ShowItems(items))
    }

    fun onTextChange(position: Int, text: String) {
        // position must index an RpmUIItem: an index outside items throws
        // IndexOutOfBoundsException, and another item type throws ClassCastException.
        val oldItem = items[position] as SetSeasonPreFieldItemType.RpmUIItem
        // The item is changed in place, and ShowItems holds this same list, so the shown item
        // keeps the typed text.
        oldItem.uiitem.valueField = text
        rpm = text
        Timber.tag("SetSeasonRPM").d("message:$text - position:$position")
    }

    /**
     * Non-numeric text such as "6a" makes toInt throw NumberFormatException, while "060" becomes
     * 60.
     */
    fun onNextPageClick() {
        // Empty text is sent as 0.
        useCaseLiveData.value = Event(
            SetSeasonRpmPreFieldUseCase.GoToThankYouPage(
                rpm = if (rpm.isEmpty()) 0 else rpm.toInt()
            )
        )
    }

    /**
     * Use Case Logic
     */
    sealed class SetSeasonRpmPreFieldUseCase {
        data class ShowItems(val items: List<SetSeasonPreFieldItemType>) :
            SetSeasonRpmPreFieldUseCase()

        data class GoToThankYouPage(val rpm: Int) : SetSeasonRpmPreFieldUseCase()
    }
}
