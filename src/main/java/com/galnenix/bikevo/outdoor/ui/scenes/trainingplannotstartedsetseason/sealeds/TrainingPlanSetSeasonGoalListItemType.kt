/*
 * Groups the season goal list rows into one sealed type: an empty state, the goal list itself and
 * an add-goal button, with the first and last reusing UI item classes from the setseason package.
 * Each subclass reports one enum constant through a getter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalAddGoalButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalEmptyStateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalListType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.goal.TrainingPlanSetSeasonGoalListUIItem

sealed class TrainingPlanSetSeasonGoalListItemType {

    /**
     * EMPTY, LIST_GOAL and ADD_GOAL each belong to exactly one subclass, so type tells them apart
     * without casting.
     */
    abstract val type: TrainingPlanSetSeasonGoalListType

    class EmptyStateUIItem(val uiitem: SetSeasonGoalEmptyStateUIItem): TrainingPlanSetSeasonGoalListItemType(){
        override val type: TrainingPlanSetSeasonGoalListType
            get() = TrainingPlanSetSeasonGoalListType.EMPTY
    }

    class GoalList(val uiitem: TrainingPlanSetSeasonGoalListUIItem): TrainingPlanSetSeasonGoalListItemType(){
        override val type: TrainingPlanSetSeasonGoalListType
            get() = TrainingPlanSetSeasonGoalListType.LIST_GOAL
    }

    class AddGoal(val uiitem: SetSeasonGoalAddGoalButtonUIItem): TrainingPlanSetSeasonGoalListItemType(){
        override val type: TrainingPlanSetSeasonGoalListType
            get() = TrainingPlanSetSeasonGoalListType.ADD_GOAL
    }

}
