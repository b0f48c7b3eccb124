/*
 * Carries one string resource id used as the alert's title text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability

data class TrainingPlanNotStartedAlertUIItem(
    val titleTextResId: Int
)
