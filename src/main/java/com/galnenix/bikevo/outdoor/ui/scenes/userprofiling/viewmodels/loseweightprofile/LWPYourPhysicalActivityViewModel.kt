/*
 * Holds the selection state for a sports-picking profile screen and publishes it through LiveData:
 * a fixed list of five sports, a free-text other sport, and a no-sport choice. The screen calls
 * getData to fill the header, sports and other-sport views, then reports checkbox toggles, text
 * edits and no-sport taps to the handlers. The handlers keep itemsSelected in step, removing
 * NO_SPORT when a sport or other text is added and restoring it when the list runs empty.
 * onNextPageClick reads that list and emits a one-shot Event choosing one of two navigation use
 * cases, each carrying the selected type values and the trimmed other text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.CYCLING
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.FOOTBALL
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.NO_SPORT
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.OTHER
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.RUNNING
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.SWIMMING
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType.VOLLEYBALL
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivityOtherUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivitySportUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPYourPhysicalActivityViewModel.LWPYourPhysicalActivityUseCase.GoToHowManyTimesDoYouDoPhysicalActivityPage
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPYourPhysicalActivityViewModel.LWPYourPhysicalActivityUseCase.GoToYourHabitsPage
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class LWPYourPhysicalActivityViewModel : BaseViewModel() {

    val sportsLiveData = MutableLiveData<List<LWPYourPhysicalActivitySportUiItem>>()
    val otherSportLiveData = MutableLiveData<LWPYourPhysicalActivityOtherUiItem>()
    val noSportLiveData = MutableLiveData<Boolean>()
    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val useCaseLiveData = MutableLiveData<Event<LWPYourPhysicalActivityUseCase>>()
    /**
     * The items here are changed in place (their checked flag is cleared on a no-sport tap), and
     * this same list instance is what gets posted to sportsLiveData.
     */
    private val sports: MutableList<LWPYourPhysicalActivitySportUiItem> = mutableListOf()
    private var otherSport: String = ""
    /**
     * Starting with NO_SPORT means a user who picks nothing and presses next is sent to the habits
     * page.
     */
    private var itemsSelected: MutableList<LWPYourPhysicalActivityType> = mutableListOf(NO_SPORT)

    init {
        sports.addAll(
            mutableListOf(
                LWPYourPhysicalActivitySportUiItem(
                    CYCLING,
                    R.string.uno_a_profilazione_stile_di_vita_sport_first
                ),
                LWPYourPhysicalActivitySportUiItem(
                    RUNNING,
                    R.string.uno_a_profilazione_stile_di_vita_sport_second
                ),
                LWPYourPhysicalActivitySportUiItem(
                    SWIMMING,
                    R.string.uno_a_profilazione_stile_di_vita_sport_third
                ),
                LWPYourPhysicalActivitySportUiItem(
                    FOOTBALL,
                    R.string.uno_a_profilazione_stile_di_vita_sport_fourth
                ),
                LWPYourPhysicalActivitySportUiItem(
                    VOLLEYBALL,
                    R.string.uno_a_profilazione_stile_di_vita_sport_fifth
                )
            )
        )
    }

    fun getData() {
        headerLiveData.value = (
                UserProfilingHeaderUiItem(
                    R.string.uno_a_profilazione_stile_di_vita_sport_label,
                    R.string.uno_a_profilazione_stile_di_vita_sport_title,
                    R.string.uno_a_profilazione_stile_di_vita_sport_description
                )
                )
        // Posts the list itself rather than a copy, so observers see later changes to the items'
        // checked flags.
        sportsLiveData.value = sports
        otherSportLiveData.value = getOtherSportItem()
    }

    fun onItemSelected(item: LWPYourPhysicalActivitySportUiItem, isSelected: Boolean) {
        if (isSelected) {
            itemsSelected.remove(NO_SPORT)
            itemsSelected.add(item.type)
            // Always false in this branch, so observers uncheck the no-sport option.
            noSportLiveData.value = !isSelected
        } else {
            itemsSelected.remove(item.type)
            // NO_SPORT comes back only when no sport is left and no other-sport text is stored.
            if (itemsSelected.isEmpty()) {
                if (otherSport.isEmpty()) {
                    itemsSelected.add(NO_SPORT)
                    noSportLiveData.value = true
                }
            }
        }
    }

    fun onTextChange(text: String) {
        // Repeating the stored text is ignored, so the branches below run only on a real change.
        if (text != otherSport) {
            if (text.isEmpty()) {
                itemsSelected.remove(OTHER)
                otherSport = text
                if (itemsSelected.isEmpty()) {
                    itemsSelected.add(NO_SPORT)
                    noSportLiveData.value = true
                }
            } else if (text.length == 1 || otherSport.isEmpty()) {
                if (!itemsSelected.contains(OTHER)) {
                    itemsSelected.add(OTHER)
                }
                itemsSelected.remove(NO_SPORT)
                noSportLiveData.value = false
                otherSport = text
            } else if (text.length > 1) {
                otherSport = text
            }
        }
    }

    /**
     * Unchecking no-sport does nothing; checking it clears every sport and the other text and
     * reposts both so the views reset.
     */
    fun onNoSportItemSelected(isSelected: Boolean) {
        if (isSelected) {
            itemsSelected.clear()
            itemsSelected.add(NO_SPORT)
            sports.forEach { it.checked = false }
            otherSport = ""
            sportsLiveData.value = sports
            otherSportLiveData.value = getOtherSportItem()
            noSportLiveData.value = isSelected
        }
    }

    /**
     * Any NO_SPORT in the list leads to the habits page, otherwise to the frequency page; both
     * carry the same payload.
     */
    fun onNextPageClick() {
        useCaseLiveData.value =
            if (itemsSelected.contains(NO_SPORT))
                Event(GoToYourHabitsPage(getListOfStringItemsSelected(), getOtherActivity()))
            else
                Event(GoToHowManyTimesDoYouDoPhysicalActivityPage(getListOfStringItemsSelected(), getOtherActivity()))
    }

    private fun getOtherSportItem() = LWPYourPhysicalActivityOtherUiItem(
        OTHER, R.string.uno_a_profilazione_stile_di_vita_sport_seventh, otherSport
    )

    /**
     * OTHER is left out because its text travels separately as otherActivities, and types whose
     * value is null are dropped.
     */
    private fun getListOfStringItemsSelected() =
        itemsSelected.filter { it != OTHER }.mapNotNull { it.value }

    /**
     * Whitespace-only text becomes null, and "  yoga " is sent as "yoga".
     */
    private fun getOtherActivity() =
        if (otherSport.trim().isNotEmpty()) otherSport.trim() else null

    /**
     * Navigation targets emitted once each through useCaseLiveData, wrapped in an Event.
     */
    sealed class LWPYourPhysicalActivityUseCase {
        data class GoToYourHabitsPage(val value: List<String>, val otherActivities: String?) :
            LWPYourPhysicalActivityUseCase()

        data class GoToHowManyTimesDoYouDoPhysicalActivityPage(
            val value: List<String>,
            val otherActivities: String?
        ) :
            LWPYourPhysicalActivityUseCase()
    }
}
