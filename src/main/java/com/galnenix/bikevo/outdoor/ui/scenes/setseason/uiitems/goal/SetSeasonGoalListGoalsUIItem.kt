/*
 * Pairs a goal content type with mutable title text for one goal list entry.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType

data class SetSeasonGoalListGoalsUIItem(
    val type: SetSeasonGoalContentType,
    var titleText: String
)
