/*
 * Lists the goal screen's items as five wrapper subclasses, each holding one UI item, and maps
 * each to a SetSeasonGoalType through the type getter. It covers the three list items also found
 * in SetSeasonGoalListItemType, with the same enum names EMPTY, BUTTON_ADD_GOAL and RACES_LIST,
 * plus the two add-goal content items.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalAddGoalButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalEmptyStateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalListGoalsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem

sealed class SetSeasonGoalItemType {

    class EmptyStateUIItem(
        val uiitem: SetSeasonGoalEmptyStateUIItem
    ) : SetSeasonGoalItemType()

    class GoalAddButtonUIItem(
        val uiitem: SetSeasonGoalAddGoalButtonUIItem
    ) : SetSeasonGoalItemType()

    class ListGoalsUIItem(
        val uiitem:SetSeasonGoalListGoalsUIItem
    ) : SetSeasonGoalItemType()

    class AddGoalRacesMainContent(
        val uiitem: SetSeasonGoalRacesMainContentUIItem
    ) : SetSeasonGoalItemType()

    /**
     * It wraps the same payload type as AddGoalRacesMainContent. The subclass chosen at
     * construction is what selects ADD_SPECIAL_OBJECTIVE instead of ADD_RACE.
     */
    class AddGoalSpecialObjectiveMainContent(
        val uiitem: SetSeasonGoalRacesMainContentUIItem
    ) : SetSeasonGoalItemType()


    /**
     * These are plain classes, not data classes, so == on two wrappers checks identity, while
     * comparing their type compares only the kind of item.
     */
    val type: SetSeasonGoalType
        get() = when (this) {
            is EmptyStateUIItem -> SetSeasonGoalType.EMPTY
            is GoalAddButtonUIItem -> SetSeasonGoalType.BUTTON_ADD_GOAL
            is ListGoalsUIItem -> SetSeasonGoalType.RACES_LIST
            is AddGoalRacesMainContent -> SetSeasonGoalType.ADD_RACE
            is AddGoalSpecialObjectiveMainContent -> SetSeasonGoalType.ADD_SPECIAL_OBJECTIVE
        }

}
