/*
 * A narrower sealed set for the goal list alone: the empty state, the add-goal button and the list
 * of goals, each tagged with a SetSeasonGoalListType through the type getter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalListType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalAddGoalButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalEmptyStateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalListGoalsUIItem

sealed class SetSeasonGoalListItemType {

    class EmptyStateUIItem(
        val uiitem: SetSeasonGoalEmptyStateUIItem
    ) : SetSeasonGoalListItemType()

    class GoalAddButtonUIItem(
        val uiitem: SetSeasonGoalAddGoalButtonUIItem
    ) : SetSeasonGoalListItemType()

    class ListGoalsUIItem(
        val uiitem: SetSeasonGoalListGoalsUIItem
    ) : SetSeasonGoalListItemType()


    /**
     * A new subclass must get a branch here, because the sealed when has no else. The getter works
     * out the tag again on each access instead of storing it.
     */
    val type: SetSeasonGoalListType
        get() = when (this) {
            is EmptyStateUIItem -> SetSeasonGoalListType.EMPTY
            is GoalAddButtonUIItem -> SetSeasonGoalListType.BUTTON_ADD_GOAL
            is ListGoalsUIItem -> SetSeasonGoalListType.RACES_LIST

        }

}
