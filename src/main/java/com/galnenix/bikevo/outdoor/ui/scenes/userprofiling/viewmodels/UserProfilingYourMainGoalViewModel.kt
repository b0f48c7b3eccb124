/*
 * Backs the main-goal step of user profiling, offering three goal cards of which at most one can
 * be selected. The cards are built once in init, getItems publishes them with the header, and
 * onCardSelection rewrites each card's isSelected flag before republishing the same list. canGo
 * and cardType record the current choice between calls. onNextPageClick reads them to emit a
 * one-shot Event: navigation tied to the chosen goal, or an alert when nothing is selected.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingYourGoalCardUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class UserProfilingYourMainGoalViewModel : BaseViewModel() {

    /**
     * Built once and reused; selection state is written into these same item objects, and this
     * same list instance is republished on every change.
     */
    private val cards = mutableListOf<UserProfilingYourGoalCardUiItem>()
    /**
     * True only while some card is selected; it decides between navigating and ShowAlert in
     * onNextPageClick.
     */
    private var canGo: Boolean = false
    /**
     * This default is read only once canGo is true, and by then onCardSelection has overwritten
     * it.
     */
    private var cardType = UserProfilingType.LOSE_WEIGHT

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val cardsLiveData = MutableLiveData<List<UserProfilingYourGoalCardUiItem>>()
    val useCaseLiveData = MutableLiveData<Event<MainGoalUseCase>>()

    init {
         cards.addAll(
            mutableListOf(
                UserProfilingYourGoalCardUiItem(
                    type = UserProfilingType.LOSE_WEIGHT,
                    iconResId = R.drawable.ic_weight,
                    titleTextResId = R.string.uno_a_obiettivo_empty_better_shape_title,
                    descriptionTextResId = R.string.uno_a_obiettivo_empty_better_shape_description
                ),

                UserProfilingYourGoalCardUiItem(
                    type = UserProfilingType.QUALITY,
                    iconResId = R.drawable.ic_quality,
                    titleTextResId = R.string.uno_a_obiettivo_empty_better_cyclist_title,
                    descriptionTextResId = R.string.uno_a_obiettivo_empty_better_cyclist_description
                ),

                UserProfilingYourGoalCardUiItem(
                    type = UserProfilingType.RACE,
                    iconResId = R.drawable.ic_race,
                    titleTextResId = R.string.uno_a_obiettivo_empty_race_title,
                    descriptionTextResId = R.string.uno_a_obiettivo_empty_race_description
                )
            )
        )
    }

    /**
     * Publishes the header's three string resources and the current card list, including any
     * selection already made.
     */
    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_a_obiettivo_empty_label,
            R.string.uno_a_obiettivo_empty_title,
            R.string.uno_a_obiettivo_empty_subtitle
        )
        cardsLiveData.value = cards
    }

    fun onCardSelection(card: UserProfilingYourGoalCardUiItem, isSelected: Boolean) {
        canGo = isSelected
        if (canGo) {
            // Single choice by type, e.g. selecting the QUALITY card sets QUALITY true and
            // LOSE_WEIGHT and RACE false, so first then yields QUALITY.
            cards.map { it.isSelected = it.type == card.type }
            cardType = cards.first { it.isSelected }.type
        } else {
            // Deselecting clears every card but leaves cardType unchanged; canGo being false keeps
            // that stale value from being used.
            cards.map { it.isSelected = false }
        }
        cardsLiveData.value = cards
    }

    fun onNextPageClick() {
        useCaseLiveData.value = Event(if (canGo) {
            // The when has no else branch, so a new UserProfilingType constant needs its own
            // branch here.
            when (cardType) {
                UserProfilingType.LOSE_WEIGHT -> MainGoalUseCase.GoToLoseWeight(cardType)
                UserProfilingType.QUALITY -> MainGoalUseCase.GoToQuality(cardType)
                UserProfilingType.RACE -> MainGoalUseCase.GoToRace(cardType)
            }
        } else {
            // Reached when no card is selected, including before any tap at all.
            MainGoalUseCase.ShowAlert
        })
    }

    sealed class MainGoalUseCase {
        data class GoToLoseWeight(val cardType: UserProfilingType) : MainGoalUseCase()
        data class GoToQuality(val cardType: UserProfilingType) : MainGoalUseCase()
        data class GoToRace(val cardType: UserProfilingType) : MainGoalUseCase()
        object ShowAlert : MainGoalUseCase()
    }
}
