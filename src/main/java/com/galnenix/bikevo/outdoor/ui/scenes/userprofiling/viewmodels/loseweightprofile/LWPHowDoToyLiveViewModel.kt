/*
 * Backs the lifestyle question of the lose-weight profile, with three single-choice answers plus a
 * separate no-response option. init builds the answer items, and getItems publishes them with the
 * header. The selection handlers update each item's state, the chosen type and the no-response
 * flag. onNextPageClick forwards whichever type is current as a one-shot Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowDoYouLiveType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class LWPHowDoToyLiveViewModel : BaseViewModel() {

    private val items = mutableListOf<LWPHowDoYouLiveUIItem>()
    /**
     * Starts as NO_RESPONSE and returns to it when the chosen item is deselected or the
     * no-response option is picked.
     */
    private var itemSelected = LWPHowDoYouLiveType.NO_RESPONSE

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val itemsLiveData = MutableLiveData<List<LWPHowDoYouLiveUIItem>>()
    /**
     * True marks the separate no-response option as chosen; onItemSelected sets it to the opposite
     * of the tapped item's new state.
     */
    val noResponseItemLiveData = MutableLiveData<Boolean>()
    val useCaseLiveData = MutableLiveData<Event<LWPHowDoToyLiveUseCase>>()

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
                )
            )
        )
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_a_profilazione_stile_di_vita_lifestyle_label,
            R.string.uno_a_profilazione_stile_di_vita_lifestyle_title,
            R.string.uno_a_profilazione_stile_di_vita_lifestyle_description
        )
        itemsLiveData.value = items
    }

    fun onItemSelected(item: LWPHowDoYouLiveUIItem, isSelected: Boolean) {
        // Records the tapped type, or no-response when it is being deselected.
        itemSelected = if (isSelected) item.type else LWPHowDoYouLiveType.NO_RESPONSE

        // Only the tapped item can end up on, e.g. selecting ACTIVE sets ACTIVE true and SEDENTARY
        // and VERY_ACTIVE false; deselecting it leaves all three false.
        items.map {
            if (item.type == it.type) {
                it.state = isSelected
            } else {
                it.state = false
            }
        }
        itemsLiveData.value = items

        // Deselecting a lifestyle item makes the no-response option the displayed choice;
        // selecting one turns it off.
        setStateNoResponseItem(!isSelected)
    }

    fun onNoResponseItemSelected(isSelected: Boolean) {
        // Turning the no-response option off changes no state here.
        if (isSelected) {
            itemSelected = LWPHowDoYouLiveType.NO_RESPONSE
            items.map { it.state = false }
            itemsLiveData.value = items
        }
    }

    /**
     * Navigates every time, carrying NO_RESPONSE when no lifestyle item is chosen.
     */
    fun onNextPageClick() {
        useCaseLiveData.value =
            Event(LWPHowDoToyLiveUseCase.GoToYourPhysicalActivityPage(itemSelected))
    }

    private fun setStateNoResponseItem(state: Boolean) {
        noResponseItemLiveData.value = state
    }

    sealed class LWPHowDoToyLiveUseCase {
        data class GoToYourPhysicalActivityPage(val value: LWPHowDoYouLiveType) :
            LWPHowDoToyLiveUseCase()
    }
}
