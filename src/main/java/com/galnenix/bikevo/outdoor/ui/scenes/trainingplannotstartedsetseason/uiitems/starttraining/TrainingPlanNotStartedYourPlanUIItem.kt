/*
 * Groups plan rows under a titled section; its visibility and row list can be replaced after
 * creation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

data class TrainingPlanNotStartedYourPlanUIItem(
    val titleTextResId: Int,
    var isVisible: Boolean = false,
    var plans: List<TrainingPlanNotStartedYourPlanItemUIItem>
)
