/*
 * Drives a single-choice lifestyle question with three options, plus a separate no-response choice
 * whose tick state goes out through noResponseItemLiveData. getItems publishes the header and the
 * option list. onItemSelected and onNoResponseItemSelected keep the option ticks and the
 * no-response tick apart while tracking the chosen type in itemSelected. onNextPageClick sends
 * whatever itemSelected holds, so moving on needs no answer and falls back to NO_RESPONSE.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowDoYouLiveType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonHowDoYouLiveViewModel : BaseViewModel() {

    private val items = arrayListOf<LWPHowDoYouLiveUIItem>()
    /**
     * Starts at NO_RESPONSE, so a click on next with nothing chosen still navigates with that
     * value.
     */
    private var itemSelected = LWPHowDoYouLiveType.NO_RESPONSE

    val headerLiveData: MutableLiveData<UserProfilingHeaderUiItem> = MutableLiveData()
    val itemsLiveData: MutableLiveData<List<LWPHowDoYouLiveUIItem>> = MutableLiveData()
    val noResponseItemLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val useCaseLiveData: MutableLiveData<Event<LWPHowDoToyLiveUseCase>> = MutableLiveData()

    init {
        items.addAll(
            mutableListOf(
                LWPHowDoYouLiveUIItem(
                    LWPHowDoYouLiveType.SEDENTARY,
                    R.string.uno_a_profilazione_stile_di_vita_lifestyle_first
                ),
                LWPHowDoYouLiveUIItem(
                    LWPHowDoYouLiveType.ACTIVE,
                    R.string.uno_a_profilazione_stile_di_vita_lifestyle_second
                ),
                LWPHowDoYouLiveUIItem(
                    LWPHowDoYouLiveType.VERY_ACTIVE,
                    R.string.uno_a_profilazione_stile_di_vita_lifestyle_third
                ),
            )
        )

    }

    fun getItems() {
        headerLiveData.value =
            UserProfilingHeaderUiItem(
                R.string.uno_a_profilazione_stile_di_vita_lifestyle_label,
                R.string.uno_a_profilazione_stile_di_vita_lifestyle_title,
                R.string.uno_a_profilazione_stile_di_vita_lifestyle_description
            )
        // Publishes the items list object itself; later selection calls change these same item
        // objects and notify observers by assigning the list again.
        itemsLiveData.value = items
    }

    fun onItemSelected(item: LWPHowDoYouLiveUIItem, isSelected: Boolean) {
        // After a deselect the choice falls back to NO_RESPONSE, matching the ticked no-response
        // option.
        itemSelected = if (isSelected) item.type else LWPHowDoYouLiveType.NO_RESPONSE
        // Keeps at most one option ticked: choosing ACTIVE while SEDENTARY is ticked sets ACTIVE
        // true and SEDENTARY false.
        items.forEach {
            if (item.type == it.type) {
                it.state = isSelected
            } else {
                it.state = false
            }
        }

        itemsLiveData.value = items
        // Ticking an option unticks no-response and unticking one ticks it, so the no-response
        // tick follows whether an option is chosen.
        setStateNoResponseItem(!isSelected)
    }


    fun onNoResponseItemSelected(isSelected: Boolean) {
        // Unticking no-response changes nothing here: itemSelected and the option states stay as
        // they were.
        if (isSelected) {
            itemSelected = LWPHowDoYouLiveType.NO_RESPONSE
            items.forEach { it.state = false }
            itemsLiveData.value = items
        }
    }

    private fun setStateNoResponseItem(state: Boolean) {
        noResponseItemLiveData.value = state
    }

    /**
     * Always emits the navigation event; unlike the activity-count screen there is no alert path.
     */
    fun onNextPageClick() {
        useCaseLiveData.value = Event(
            LWPHowDoToyLiveUseCase.GoToYourPhysicalNextSeasonActivityPage(
                itemSelected
            )
        )
    }

    sealed class LWPHowDoToyLiveUseCase {
        data class GoToYourPhysicalNextSeasonActivityPage(val value: LWPHowDoYouLiveType) :
            LWPHowDoToyLiveUseCase()
    }
}
