/*
 * Builds the rows of the goal-list screen from a map of names to content types and publishes them,
 * with a fixed header, through LiveData. User actions (add goal, choose a race or special goal,
 * edit a row, go to the next page) each become one SetSeasonGoalUseCase wrapped in Event on a
 * single stream. onNextPageClick reads the row list that getItems filled, so getItems is expected
 * to run first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalAddGoalButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalEmptyStateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalListGoalsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetSeasonGoalViewModel : BaseViewModel() {

    // region SetSeasonGoalUseCase

    sealed class SetSeasonGoalUseCase {
        /**
         * Each use case is one request to the view; ShowItems carries the rows to render.
         */
        data class ShowItems(val items: List<SetSeasonGoalListItemType>) : SetSeasonGoalUseCase()
        data class GoToRacesPage(val items: List<SetSeasonGoalRacesMainContentUIItem>): SetSeasonGoalUseCase()
        object ShowAddGoalDialog : SetSeasonGoalUseCase()
        data class GoToPeaksPeriodPage(val items: List<SetSeasonGoalRacesMainContentUIItem>): SetSeasonGoalUseCase()
        data class GoToCreateNewGoal(val type: TrainingPlanSetSeasonGoalType): SetSeasonGoalUseCase()
        /**
         * Carries the position from editItem unchanged; no bounds check is done here.
         */
        data class GoToUpdateGoal(val position: Int) : SetSeasonGoalUseCase()
    }

    // endregion

    // region Private Properties
    private val items: MutableList<SetSeasonGoalListItemType> = mutableListOf()
    private var goals: List<SetSeasonGoalRacesMainContentUIItem> = listOf()
    // endregion

    // region Public Properties
    val headerLiveData: MutableLiveData<SetSeasonHeaderUIItem> = MutableLiveData()
    /**
     * All requests, both row lists and navigation, go through this one stream, each in a new
     * Event.
     */
    val useCaseLiveData: MutableLiveData<Event<SetSeasonGoalUseCase>> = MutableLiveData()
    // endregion

    // region Public Methods
    fun getItems(actualNameItems: Map<String, SetSeasonGoalContentType>)  {
        // Cleared first so a repeated call rebuilds the list instead of appending to it.
        items.clear()
        // The same empty-state header is set whether or not goals exist.
        headerLiveData.value = SetSeasonHeaderUIItem(
            R.string.isc_obiettivo_empty_state_title,
            R.string.isc_obiettivo_empty_state_description
        )

        // An empty map gives two rows: the empty-state image and the add button.
        if (actualNameItems.isEmpty()) {
            items.addAll(getEmptyListItems())
        }else{
            // One goal row per entry in the map's iteration order, built from value then key; e.g.
            // two entries give two goal rows plus the add button, three rows in all.
            actualNameItems.forEach{
                items.add(SetSeasonGoalListItemType.ListGoalsUIItem(SetSeasonGoalListGoalsUIItem(it.value, it.key)))
            }
            items.add(SetSeasonGoalListItemType.GoalAddButtonUIItem( SetSeasonGoalAddGoalButtonUIItem(R.string.isc_obiettivo_empty_state_button)))
        }

        // The items list itself is sent, not a copy, so a later getItems call changes the list the
        // view already holds.
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowItems(items))
    }

    fun onAddGoalClick() {
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowAddGoalDialog)
    }

    /**
     * The two add actions differ only in the goal type sent to the create screen.
     */
    fun showAddNewRace(){
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToCreateNewGoal(TrainingPlanSetSeasonGoalType.RACES))
    }

    fun showAddSpecialGoal(){
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToCreateNewGoal(TrainingPlanSetSeasonGoalType.SPECIAL_GOAL))
    }

    fun onNextPageClick() {
        // Counts only goal rows; the empty-state and add-button rows are excluded.
        val listItemsGoal = items.filterIsInstance<SetSeasonGoalListItemType.ListGoalsUIItem>()
        if(listItemsGoal.size > 1) {
            //vai al peaksPeriodPage
            useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToPeaksPeriodPage((goals)))
        }else{
            useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToPeaksPeriodPage((goals)))
        }
    }

    fun editItem(position: Int){
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToUpdateGoal(position))
    }
    // endregion

    // region Private Methods
    private fun getEmptyListItems(): MutableList<SetSeasonGoalListItemType> {
        // A new list is built on each call, and its empty-state item gets the flag false.
        return mutableListOf(
            SetSeasonGoalListItemType.EmptyStateUIItem(SetSeasonGoalEmptyStateUIItem(R.drawable.set_season_goal_empty_state, false)),
            SetSeasonGoalListItemType.GoalAddButtonUIItem(SetSeasonGoalAddGoalButtonUIItem(R.string.isc_obiettivo_empty_state_button))
        )
    }

    // endregion
}
