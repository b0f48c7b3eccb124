/*
 * Drives a profiling step where the user picks sports from a fixed list of five, types a free-text
 * other sport, or declares no sport. itemsSelected holds the choice and starts as just NO_SPORT.
 * The selection handlers keep NO_SPORT in the list only while no sport and no other text is
 * chosen, and push noSportLiveData when that flips. getData must run first to publish the header,
 * the sports and the other-sport item, and onNextPageClick then emits a one-shot Event naming the
 * next page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivityOtherUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalActivitySportUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonYourPhysicalViewModel : BaseViewModel() {

    private val sports: MutableList<LWPYourPhysicalActivitySportUiItem> = mutableListOf()
    private var otherSport: String = ""
    /**
     * Holds the selected types in the order they were picked; NO_SPORT is the default, so
     * advancing with nothing picked goes to the habits page.
     */
    private var itemsSelected: MutableList<LWPYourPhysicalActivityType> = mutableListOf(LWPYourPhysicalActivityType.NO_SPORT)
    val sportsLiveData = MutableLiveData<List<LWPYourPhysicalActivitySportUiItem>>()
    val otherSportLiveData = MutableLiveData<LWPYourPhysicalActivityOtherUiItem>()
    val noSportLiveData = MutableLiveData<Boolean>()
    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val useCaseLiveData: MutableLiveData<Event<LWPYourPhysicalActivityUseCase>> = MutableLiveData()

    init {
        sports.addAll(
            mutableListOf(
                LWPYourPhysicalActivitySportUiItem(LWPYourPhysicalActivityType.CYCLING, R.string.uno_a_profilazione_stile_di_vita_sport_first),
                LWPYourPhysicalActivitySportUiItem(LWPYourPhysicalActivityType.RUNNING, R.string.uno_a_profilazione_stile_di_vita_sport_second),
                LWPYourPhysicalActivitySportUiItem(LWPYourPhysicalActivityType.SWIMMING, R.string.uno_a_profilazione_stile_di_vita_sport_third),
                LWPYourPhysicalActivitySportUiItem(LWPYourPhysicalActivityType.FOOTBALL, R.string.uno_a_profilazione_stile_di_vita_sport_fourth),
                LWPYourPhysicalActivitySportUiItem(LWPYourPhysicalActivityType.VOLLEYBALL, R.string.uno_a_profilazione_stile_di_vita_sport_fifth)
            )
        )
    }

    fun getData() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_a_profilazione_stile_di_vita_sport_label,
            R.string.uno_a_profilazione_stile_di_vita_sport_title,
            R.string.uno_a_profilazione_stile_di_vita_sport_description
        )
        // Publishes the same mutable list instance, so checked flags cleared later in
        // onNoSportItemSelected change the objects that observers already hold.
        sportsLiveData.value = sports
        otherSportLiveData.value = getOtherSportItem()
    }

    fun onItemSelected(item: LWPYourPhysicalActivitySportUiItem, isSelected: Boolean) {
        // A checked sport displaces NO_SPORT. On uncheck, NO_SPORT returns only if nothing else is
        // left and there is no other-sport text; while text exists OTHER stays in the list, so
        // unchecking CYCLING with otherSport "golf" leaves [OTHER] and no-sport stays off.
        if (isSelected) {
            itemsSelected.remove(LWPYourPhysicalActivityType.NO_SPORT)
            itemsSelected.add(item.type)
            noSportLiveData.value = !isSelected
        } else {
            itemsSelected.remove(item.type)
            if (itemsSelected.isEmpty() && otherSport.isEmpty()) {
                itemsSelected.add(LWPYourPhysicalActivityType.NO_SPORT)
                noSportLiveData.value = true
            }
        }
    }

    fun onTextChange(text: String) {
        // Repeated callbacks with unchanged text are ignored. Clearing the text drops OTHER and
        // may fall back to NO_SPORT, while the first character adds OTHER and switches no-sport
        // off. Length counts raw characters, so whitespace alone selects OTHER, even though
        // getOtherActivity later trims it to null.
        if (text != otherSport) {
            if (text.isEmpty()) {
                itemsSelected.remove(LWPYourPhysicalActivityType.OTHER)
                otherSport = text
                if (itemsSelected.isEmpty()) {
                    itemsSelected.add(LWPYourPhysicalActivityType.NO_SPORT)
                    noSportLiveData.value = true
                }
            } else if (text.length == 1) {
                if (itemsSelected.contains(LWPYourPhysicalActivityType.OTHER).not()) {
                    itemsSelected.add(LWPYourPhysicalActivityType.OTHER)
                }
                itemsSelected.remove(LWPYourPhysicalActivityType.NO_SPORT)
                noSportLiveData.value = false
                otherSport = text
            } else if (text.length > 1) {
                if (itemsSelected.contains(LWPYourPhysicalActivityType.OTHER).not()) {
                    itemsSelected.add(LWPYourPhysicalActivityType.OTHER)
                    itemsSelected.remove(LWPYourPhysicalActivityType.NO_SPORT)
                    noSportLiveData.value = false
                }
                otherSport = text
            }
        }
    }

    fun onNoSportItemSelected(isSelected: Boolean) {
        // Only a true value resets state: every sport is unchecked, the other text is cleared and
        // both lists are republished. A false value changes nothing here, because onItemSelected
        // and onTextChange turn no-sport off.
        if (isSelected) {
            itemsSelected.clear()
            itemsSelected.add(LWPYourPhysicalActivityType.NO_SPORT)
            sports.forEach { it.checked = false }
            otherSport = ""
            sportsLiveData.value = sports
            otherSportLiveData.value = getOtherSportItem()
            noSportLiveData.value = isSelected
        }
    }

    fun onNextPageClick() {
        // Routes on NO_SPORT membership: with it the habits page is next, otherwise the frequency
        // page. Both carry the selected type values plus the trimmed other text, or null when that
        // text is blank.
        useCaseLiveData.value = if (itemsSelected.contains(LWPYourPhysicalActivityType.NO_SPORT)) {
            Event(LWPYourPhysicalActivityUseCase.GoToYourHabitsPageNextSeason(otherActivities = getOtherActivity(), value = getListOfStringItemsSelected()))
        } else {
            Event(LWPYourPhysicalActivityUseCase.GoToHowManyTimesDoYouDoPhysicalActivityPageNextSeason(otherActivities = getOtherActivity(), value = getListOfStringItemsSelected()))
        }
    }

    private fun getOtherSportItem(): LWPYourPhysicalActivityOtherUiItem {
        return LWPYourPhysicalActivityOtherUiItem(
            type = LWPYourPhysicalActivityType.OTHER,
            hintResId = R.string.uno_a_profilazione_stile_di_vita_sport_seventh,
            content = otherSport
        )
    }

    /**
     * Maps the selection to each type's value in selection order, skipping OTHER, whose text is
     * sent separately as otherActivities, and any type whose value is null.
     */
    private fun getListOfStringItemsSelected(): List<String> {
        val result = mutableListOf<String>()
        itemsSelected.forEach {
            if (it != LWPYourPhysicalActivityType.OTHER) {
                it.value?.let { value -> result.add(value) }
            }
        }
        return result
    }

    private fun getOtherActivity(): String? {
        return if (otherSport.trim().isNotEmpty()) {
            otherSport.trim()
        } else {
            null
        }
    }

    sealed class LWPYourPhysicalActivityUseCase {
        data class GoToHowManyTimesDoYouDoPhysicalActivityPageNextSeason(val value: List<String>, val otherActivities: String?): LWPYourPhysicalActivityUseCase()
        data class GoToYourHabitsPageNextSeason(val value: List<String>, val otherActivities: String?): LWPYourPhysicalActivityUseCase()
    }
}
