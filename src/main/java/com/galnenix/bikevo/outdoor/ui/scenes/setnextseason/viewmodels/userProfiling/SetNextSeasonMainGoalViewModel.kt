/*
 * Backs the step where the rider picks one main goal out of three cards, then turns that pick into
 * a navigation case or an alert. The card list is built in init, and cardsLiveData republishes it
 * after each selection change, with selection kept as flags on the shared card objects.
 * onCardSelection writes canGo and cardType, which onNextPageClick later reads. Only getItems
 * publishes the header.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingYourGoalCardUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonMainGoalViewModel : BaseViewModel() {
    val cardsLiveData: MutableLiveData<List<UserProfilingYourGoalCardUiItem>> = MutableLiveData()
    val headerLiveData: MutableLiveData<UserProfilingHeaderUiItem> = MutableLiveData()
    val useCaseLiveData: MutableLiveData<Event<MainGoalUseCase>> = MutableLiveData()

    /**
     * False until a card is selected, and false again after a card is deselected.
     */
    private var canGo: Boolean = false
    private val cards: MutableList<UserProfilingYourGoalCardUiItem> = mutableListOf()
    /**
     * Holds the type of the last selected card. Deselection leaves it unchanged, which does not
     * matter because canGo is then false.
     */
    private var cardType: UserProfilingType = UserProfilingType.LOSE_WEIGHT

    init {
        cards.addAll(
                listOf(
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

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
                tagTextResId = R.string.uno_a_obiettivo_empty_label,
                titleTextResId = R.string.uno_a_obiettivo_empty_title,
                descriptionTextResId = R.string.uno_a_obiettivo_empty_subtitle
        )
        cardsLiveData.value = cards
    }

    /**
     * The card must have one of the three types in cards, otherwise first throws
     * NoSuchElementException. Selecting RACE, for example, sets only that card's flag and sets
     * cardType to RACE, while deselecting any card clears all flags.
     */
    fun onCardSelection(card: UserProfilingYourGoalCardUiItem, isSelected: Boolean) {
        canGo = isSelected
        if (isSelected) {
            cards.forEach { it.isSelected = it.type == card.type }
            cardType = cards.first { it.isSelected }.type
        } else {
            cards.forEach { it.isSelected = false }
        }
        // Republishes the same list instance after its flags were changed in place.
        cardsLiveData.value = cards
    }

    fun onNextPageClick() {
        useCaseLiveData.value =
                Event(if (canGo) {
                    // This when is used as a value without an else, so adding a constant to
                    // UserProfilingType stops compilation until a branch is added here.
                    when (cardType) {
                        UserProfilingType.LOSE_WEIGHT -> MainGoalUseCase.GoToLoseWeight(cardType)
                        UserProfilingType.QUALITY -> MainGoalUseCase.GoToQuality(cardType)
                        UserProfilingType.RACE -> MainGoalUseCase.GoToRace(cardType)
                    }
                } else {
                    MainGoalUseCase.ShowAlert
                })
    }

    /**
     * Outcomes posted through useCaseLiveData, and each navigation case also carries the chosen
     * type.
     */
    sealed class MainGoalUseCase {
        object ShowAlert : MainGoalUseCase()
        data class GoToLoseWeight(
                val cardType: UserProfilingType
        ) : MainGoalUseCase()

        data class GoToQuality(
                val cardType: UserProfilingType
        ) : MainGoalUseCase()

        data class GoToRace(
                val cardType: UserProfilingType
        ) : MainGoalUseCase()
    }

}
