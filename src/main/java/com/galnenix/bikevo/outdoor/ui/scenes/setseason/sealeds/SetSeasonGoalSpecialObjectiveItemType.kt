/*
 * Tags the two special-objective items, a category and an objective detail, with a
 * SetSeasonGoalSpecialObjectiveType.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalSpecialObjectiveType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalCategoryUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalObjectiveDetailUIItem

sealed class SetSeasonGoalSpecialObjectiveItemType {
    class CategoryUISpecialObjectiveItem(
        val uiitem: SetSeasonGoalCategoryUIItem
    ) : SetSeasonGoalSpecialObjectiveItemType()

    class ObjectiveUISpecialObjectiveItem(
        val uiitem: SetSeasonGoalObjectiveDetailUIItem
    ) : SetSeasonGoalSpecialObjectiveItemType()

    /**
     * This property is named specialObjectiveType, not type as in the sibling sealed classes, so
     * code written against their type property must use this name here. The result depends only on
     * the subclass.
     */
    val specialObjectiveType: SetSeasonGoalSpecialObjectiveType
        get() = when (this) {
            is CategoryUISpecialObjectiveItem -> SetSeasonGoalSpecialObjectiveType.CATEGORY
            is ObjectiveUISpecialObjectiveItem -> SetSeasonGoalSpecialObjectiveType.OBJECTIVE
        }
}
