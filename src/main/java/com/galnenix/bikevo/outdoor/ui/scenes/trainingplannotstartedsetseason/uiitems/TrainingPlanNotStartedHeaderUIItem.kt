/*
 * Holds the single title text resource id for a header.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems

data class TrainingPlanNotStartedHeaderUIItem(
    val titleTextResId: Int
)
