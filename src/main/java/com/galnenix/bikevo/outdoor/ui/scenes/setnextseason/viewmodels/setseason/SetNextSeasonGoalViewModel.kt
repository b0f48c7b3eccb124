/*
 * Drives a list screen where the user collects goals for the next season. It builds the rows (goal
 * rows, an empty-state row, an add button), keeps them in items, and publishes each change or
 * navigation request as an Event on useCaseLiveData. getItems must run first, since it fills items
 * from the caller's map and sets the value read back by getNextValuePLI. The add, update and
 * delete callbacks then edit items and the parallel goals list, and re-emit the whole row list as
 * ShowItems, while the navigation events hand goals onward. Publishing uses LiveData.value, so
 * calls belong on the main thread.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason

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
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber

class SetNextSeasonGoalViewModel : BaseViewModel() {

    /**
     * Full goal objects, filled only by onItemRaceAdded and onUpdateRace; getItems leaves it
     * unchanged.
     */
    private var goals = mutableListOf<SetSeasonGoalRacesMainContentUIItem>()
    /**
     * Rows shown by the list. setEmptyItem and thereIsNoData replace it with a new list, so a list
     * received earlier through ShowItems may no longer be the one edited here.
     */
    private var items: MutableList<SetSeasonGoalListItemType> = mutableListOf()

    /**
     * Returned by getNextValuePLI; it holds 8 until setNextValuePLI runs.
     */
    private var next = 8

    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    val useCaseLiveData = MutableLiveData<Event<SetSeasonGoalUseCase>>()

    /**
     * Resets the rows from the map. An empty map gives the empty-state row plus the add button.
     * Otherwise there is one goal row per entry in the map's iteration order, with the key as
     * title and the value as type, then the add button, so two entries give three rows.
     */
    fun getItems(type: UserProfilingType, actualNameItems: Map<String, SetSeasonGoalContentType>) {
        items.clear()
        // Runs before the rows are built, so getNextValuePLI reflects this type even if no goal is
        // ever added.
        setNextValuePLI(type)
        headerLiveData.value = SetSeasonHeaderUIItem(
            R.string.isc_obiettivo_empty_state_title,
            R.string.isc_obiettivo_empty_state_description
        )
        if (actualNameItems.isEmpty()) {
            items.addAll(getEmptyListItems())
        } else {
            actualNameItems.entries.forEach { (key, value) ->
                items.add(
                    SetSeasonGoalListItemType.ListGoalsUIItem(
                        SetSeasonGoalListGoalsUIItem(
                            type = value,
                            titleText = key
                        )
                    )
                )
            }
            items.add(
                SetSeasonGoalListItemType.GoalAddButtonUIItem(
                    SetSeasonGoalAddGoalButtonUIItem(
                        R.string.isc_obiettivo_empty_state_button
                    )
                )
            )
        }
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowItems(items = items))
    }

    fun setOnClickAddGoal() {
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowAddGoalDialog)
    }

    fun onCLickAddRace() {
        useCaseLiveData.value =
            Event(SetSeasonGoalUseCase.GoToCreateNewGoalNextSeason(TrainingPlanSetSeasonGoalType.RACES))
    }

    fun onClickAddSpecialGoal() {
        useCaseLiveData.value =
            Event(SetSeasonGoalUseCase.GoToCreateNewGoalNextSeason(TrainingPlanSetSeasonGoalType.SPECIAL_GOAL))
    }

    /**
     * Appends a row for the new goal, then setEmptyItem strips every non-goal row and puts one add
     * button last. For example, [empty state, button] plus a race becomes [empty state, button,
     * race] and then [race, button]. Only RACES and SPECIAL_GOAL items are stored in goals; other
     * types get a row but no goal entry.
     */
    fun onItemRaceAdded(item: SetSeasonGoalRacesMainContentUIItem) {

        items.add(
            SetSeasonGoalListItemType.ListGoalsUIItem(
                SetSeasonGoalListGoalsUIItem(
                    type = item.type,
                    titleText = item.contentTitleText
                )
            )
        )
        when (item.type) {
            SetSeasonGoalContentType.RACES -> {
                goals.add(item)
            }
            SetSeasonGoalContentType.SPECIAL_GOAL -> {
                goals.add(item)
            }
            else -> {}
        }

        setEmptyItem()

        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowItems(items = items))
    }

    /**
     * position indexes both items and goals, so the two lists must line up. A row at that position
     * that is not a goal row throws ClassCastException, and an index past either list throws
     * IndexOutOfBoundsException. The title changes in place on the existing row object, while
     * goals receives the whole new item.
     */
    fun onUpdateRace(item: SetSeasonGoalRacesMainContentUIItem, position: Int) {
        (items[position] as SetSeasonGoalListItemType.ListGoalsUIItem).uiitem.titleText =
            item.contentTitleText

        goals[position] = item

        setEmptyItem()

        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowItems(items = items))
    }

    /**
     * Removes the row at position. If no goal rows remain, thereIsNoData rebuilds the empty state
     * and button; otherwise the remaining rows are emitted as they are.
     */
    fun onDeleteRace(position: Int) {
        Timber.tag("cancella").d("hai cancellato position:$position")
        items.removeAt(position)

        thereIsNoData()
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.ShowItems(items = items))
    }

    /**
     * Both branches emit the same navigation event carrying goals, whatever the number of goal
     * rows.
     */
    fun onNextPageClick() {

        val listItemWithRaceDate = items.filterIsInstance<SetSeasonGoalListItemType.ListGoalsUIItem>()

        if (listItemWithRaceDate.size > 1) {

            useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToPeaksPeriodPageNextSeason(goals))
        } else {
            useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToPeaksPeriodPageNextSeason(goals))
        }
    }

    /**
     * Passes the whole goals list together with the position rather than a single goal.
     */
    fun onUpdateItem(position: Int) {
        useCaseLiveData.value = Event(SetSeasonGoalUseCase.GoToUpdateGoalNextSeason(goals, position))
    }

    /**
     * The when is an expression over an enum, so it must be exhaustive; a new UserProfilingType
     * value stops compilation here until it is mapped.
     */
    fun setNextValuePLI(type: UserProfilingType) {
        next = when (type) {
            UserProfilingType.LOSE_WEIGHT -> 8
            UserProfilingType.QUALITY -> 12
            UserProfilingType.RACE -> 12
        }
    }

    fun getNextValuePLI(): Int = next

    /**
     * Rebuilds items as only its goal rows, in order, plus one trailing add button. Empty-state
     * rows and earlier buttons are dropped, so the button stays last after appends.
     */
    private fun setEmptyItem() {
        val listRaces = items.filterIsInstance<SetSeasonGoalListItemType.ListGoalsUIItem>()
        items = listRaces.toMutableList()

        items.add(
            SetSeasonGoalListItemType.GoalAddButtonUIItem(
                SetSeasonGoalAddGoalButtonUIItem(
                    R.string.isc_obiettivo_empty_state_button
                )
            )
        )
    }

    /**
     * Acts only when no goal rows are left. items then becomes exactly the empty-state row and the
     * add button, the same layout as getEmptyListItems; with goal rows left, it changes nothing.
     */
    private fun thereIsNoData() {
        val listRaces = items.filterIsInstance<SetSeasonGoalListItemType.ListGoalsUIItem>()

        if (listRaces.size <= 0) {
            items = mutableListOf()

            items.add(
                SetSeasonGoalListItemType.EmptyStateUIItem(
                    SetSeasonGoalEmptyStateUIItem(
                        isVisible = false,
                        imageResId = R.drawable.set_season_goal_empty_state
                    )
                )
            )
            items.add(
                SetSeasonGoalListItemType.GoalAddButtonUIItem(
                    SetSeasonGoalAddGoalButtonUIItem(
                        R.string.isc_obiettivo_empty_state_button
                    )
                )
            )
        }

    }

    /**
     * The layout for no goals. The empty-state row is built with isVisible = false.
     */
    private fun getEmptyListItems(): List<SetSeasonGoalListItemType> = mutableListOf<SetSeasonGoalListItemType>(
        SetSeasonGoalListItemType.EmptyStateUIItem(
            SetSeasonGoalEmptyStateUIItem(
                isVisible = false,
                imageResId = R.drawable.set_season_goal_empty_state
            )
        ),
        SetSeasonGoalListItemType.GoalAddButtonUIItem(
            SetSeasonGoalAddGoalButtonUIItem(
                R.string.isc_obiettivo_empty_state_button
            )
        )
    )

    /**
     * Messages sent through useCaseLiveData. ShowItems carries the row list itself, not a copy.
     */
    sealed class SetSeasonGoalUseCase {
        data class ShowItems(val items: MutableList<SetSeasonGoalListItemType>) : SetSeasonGoalUseCase()
        data class GoToPeaksPeriodPageNextSeason(val items: MutableList<SetSeasonGoalRacesMainContentUIItem>) :
            SetSeasonGoalUseCase()

        data class GoToCreateNewGoalNextSeason(val type: TrainingPlanSetSeasonGoalType) :
            SetSeasonGoalUseCase()

        data class GoToUpdateGoalNextSeason(val item: List<SetSeasonGoalRacesMainContentUIItem>,val position: Int) :
            SetSeasonGoalUseCase()


        object ShowAddGoalDialog : SetSeasonGoalUseCase()
    }
}
