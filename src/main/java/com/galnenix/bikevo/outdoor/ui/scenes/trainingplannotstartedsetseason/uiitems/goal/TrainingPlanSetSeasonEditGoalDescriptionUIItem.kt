/*
 * Holds one string resource id for the goal description editor's title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.goal

data class TrainingPlanSetSeasonEditGoalDescriptionUIItem(
    val titleTextResId: Int
)
