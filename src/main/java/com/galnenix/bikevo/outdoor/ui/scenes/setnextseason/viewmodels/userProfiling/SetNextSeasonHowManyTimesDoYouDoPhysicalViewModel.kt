/*
 * Drives a required single-choice question about how often physical activity is done, with four
 * frequency options. getItems publishes the header and the options. onItemSelected updates the
 * tick states and two fields, canGo and itemSelected. onNextPageClick reads those fields to choose
 * between navigating with the chosen frequency and raising an alert. Selection calls made before
 * getItems still change the item states, but the list reaches observers only through these calls
 * or getItems.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowManyTimesDoYouDoPhysicalActivityType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonHowManyTimesDoYouDoPhysicalViewModel : BaseViewModel() {
    private val items = arrayListOf<LWPHowManyTimesDoYouDoPhysicalActivityUIItem>()
    /**
     * True only while an option is ticked; it, not itemSelected, decides whether the next click
     * may navigate.
     */
    private var canGo = false
    /**
     * Holds the last ticked type and is not reset on deselect; canGo keeps a stale value from
     * being sent when nothing is ticked.
     */
    private var itemSelected = LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_0_1
    val headerLiveData: MutableLiveData<UserProfilingHeaderUiItem> = MutableLiveData()
    val itemsLiveData: MutableLiveData<List<LWPHowManyTimesDoYouDoPhysicalActivityUIItem>> =
        MutableLiveData()
    val useCaseLiveData: MutableLiveData<Event<LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase>> =
        MutableLiveData()

    init {
        items.addAll(
            mutableListOf(
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_0_1,
                    R.string.uno_a_profilazione_stile_di_vita_empty_first
                ),
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_1_3,
                    R.string.uno_a_profilazione_stile_di_vita_empty_second
                ),
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_4_6,
                    R.string.uno_a_profilazione_stile_di_vita_empty_third
                ),
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    LWPHowManyTimesDoYouDoPhysicalActivityType.MORE_TIMES,
                    R.string.uno_a_profilazione_stile_di_vita_empty_fourth
                ),
            )
        )

    }

    fun getItems() {
        headerLiveData.value =
            UserProfilingHeaderUiItem(
                R.string.uno_a_profilazione_stile_di_vita_empty_label,
                R.string.uno_a_profilazione_stile_di_vita_empty_title,
                R.string.uno_a_profilazione_stile_di_vita_empty_subtitle
            )
        itemsLiveData.value = items
    }

    fun onItemSelected(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected: Boolean) {
        // For example, tick TIMES_4_6 and then untick it: canGo becomes false, itemSelected stays
        // TIMES_4_6, and the next click shows the alert.
        canGo = isSelected
        if (isSelected) {
            itemSelected = item.type
        }
        // Clears every other option so only the clicked one can be ticked; ticking TIMES_1_3 after
        // MORE_TIMES leaves just TIMES_1_3 true.
        items.forEach {
            if (item.type == it.type) {
                it.state = isSelected
            } else {
                it.state = false
            }
        }
        // Assigns the same list again so observers see the changed states.
        itemsLiveData.value = items
    }

    fun onNextPageClick() {
        // Emits ShowAlert whenever no option is currently ticked, including before any selection
        // has been made.
        useCaseLiveData.value =
            if (canGo) Event(
                LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.GoToYourHabitsPageNextSeason(
                    itemSelected
                )
            ) else Event(LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.ShowAlert)
    }

    sealed class LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase {
        data class GoToYourHabitsPageNextSeason(val value: LWPHowManyTimesDoYouDoPhysicalActivityType) :
            LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase()

        /**
         * Carries no data, so one object instance serves every alert.
         */
        object ShowAlert : LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase()
    }
}
