/*
 * Builds the goal list for the season-editing screen and turns user taps into navigation or dialog
 * events. getItems must run first: it posts the header, rebuilds the rows from a name-to-type map
 * and publishes them through useCaseLiveData. The click handlers post their events on that same
 * LiveData, so the fragment observes one stream for both list content and navigation. The nested
 * sealed class names each event the screen can receive.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalAddGoalButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalEmptyStateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanSetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.goal.TrainingPlanSetSeasonGoalListUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class TrainingPlanSetSeasonGoalListViewModel : BaseViewModel() {

    /**
     * Replaced on each getItems call and holds the rows last published to the screen.
     */
    private var items: MutableList<TrainingPlanSetSeasonGoalListItemType> = mutableListOf()

    /**
     * Passed along with GoToEditGoalFragment as the goal list the edit screen receives.
     */
    private var goals: List<SetSeasonGoalRacesMainContentUIItem> = mutableListOf()

    val headerLiveData = MutableLiveData<TrainingPlanNotStartedHeaderUIItem>()

    val useCaseLiveData = MutableLiveData<Event<TrainingPlanSetSeasonGoalListUseCase>>()

    /**
     * Keys are goal names and values their types, and each entry becomes one row in the map's
     * iteration order. For example, two entries give two GoalList rows plus one AddGoal row, three
     * in all, while an empty map gives the empty-state row plus the add button.
     */
    fun getItems(actualNameItems: Map<String, TrainingPlanSetSeasonGoalType>) {

        headerLiveData.value = TrainingPlanNotStartedHeaderUIItem(R.string.edit_season_edit_goals_header_text_temp)

        // A fresh list is assigned so the list already sent in an earlier ShowItems event is not
        // modified in place.
        items = mutableListOf()

        if (actualNameItems.isEmpty()) {
            items.addAll(getEmptyListItems())
        }else{
            actualNameItems.forEach { namePlusType ->
                items.add(TrainingPlanSetSeasonGoalListItemType.GoalList(
                        createTitleRow(namePlusType.value, namePlusType.key)))
            }
            // The add-goal button ends the list whether or not goals exist.
            items.add(TrainingPlanSetSeasonGoalListItemType.AddGoal(SetSeasonGoalAddGoalButtonUIItem(R.string.isc_obiettivo_empty_state_button)))
        }

        useCaseLiveData.value = Event(TrainingPlanSetSeasonGoalListUseCase.ShowItems(item = items))
    }

    fun onItemClicked(type: TrainingPlanSetSeasonGoalType, position: Int) {
        // The position is passed through unchanged and is not checked against items here.
        useCaseLiveData.value = Event(TrainingPlanSetSeasonGoalListUseCase.GoToEditGoalFragment(type, position, goals))
    }

    fun setOnClickAddGoal(){
        useCaseLiveData.value = Event(TrainingPlanSetSeasonGoalListUseCase.ShowAddGoalDialog)
    }

    fun setOnCLickAddRace(){
        useCaseLiveData.value = Event(TrainingPlanSetSeasonGoalListUseCase.GoToCreateRaceFragment(TrainingPlanSetSeasonGoalType.RACES))
    }

    /**
     * Special goals also go through GoToCreateRaceFragment and differ from races only in the type
     * argument.
     */
    fun setOnClickAddSpecialGoal() {
        useCaseLiveData.value = Event(TrainingPlanSetSeasonGoalListUseCase.GoToCreateRaceFragment(TrainingPlanSetSeasonGoalType.SPECIAL_GOAL))
    }

    private fun createTitleRow(type: TrainingPlanSetSeasonGoalType, title: String) : TrainingPlanSetSeasonGoalListUIItem {
        return TrainingPlanSetSeasonGoalListUIItem(type, title)
    }

    /**
     * Returns two rows: the empty-state illustration, then the same add-goal button that ends a
     * non-empty list.
     */
    private fun getEmptyListItems() : List<TrainingPlanSetSeasonGoalListItemType> {
        return mutableListOf(
            TrainingPlanSetSeasonGoalListItemType.EmptyStateUIItem(
                SetSeasonGoalEmptyStateUIItem(R.drawable.set_season_goal_empty_state, false)),
            TrainingPlanSetSeasonGoalListItemType.AddGoal(
                SetSeasonGoalAddGoalButtonUIItem(R.string.isc_obiettivo_empty_state_button)
            )
        )
    }


    /**
     * Each case is wrapped in Event before posting, and ShowAddGoalDialog is a singleton object
     * because it carries no data.
     */
    sealed class TrainingPlanSetSeasonGoalListUseCase {
        data class ShowItems(val item: List<TrainingPlanSetSeasonGoalListItemType>) : TrainingPlanSetSeasonGoalListUseCase()
        data class GoToEditGoalFragment(val type: TrainingPlanSetSeasonGoalType, val position: Int, val goalsList: List<SetSeasonGoalRacesMainContentUIItem>) : TrainingPlanSetSeasonGoalListUseCase()
        data class GoToCreateRaceFragment(val type: TrainingPlanSetSeasonGoalType) : TrainingPlanSetSeasonGoalListUseCase()
        data class GoToCreateSpecialGoalFragment(val type: TrainingPlanSetSeasonGoalType) : TrainingPlanSetSeasonGoalListUseCase()
        object ShowAddGoalDialog: TrainingPlanSetSeasonGoalListUseCase()
    }
}
