/*
 * One goal list entry: a goal type paired with its display text as a plain string rather than a
 * resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.goal

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType

data class TrainingPlanSetSeasonGoalListUIItem(
    val type: TrainingPlanSetSeasonGoalType,
    val titleText: String
)
