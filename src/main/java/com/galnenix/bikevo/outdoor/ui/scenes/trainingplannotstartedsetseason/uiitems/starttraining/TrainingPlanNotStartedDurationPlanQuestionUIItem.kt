/*
 * A duration question made of a title resource, a changeable enabled flag and its list of chips.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

data class TrainingPlanNotStartedDurationPlanQuestionUIItem(
    val titleTextResId: Int,
    var isEnabled: Boolean,
    val chips: List<TrainingPlanNotStartedDurationPlanChipsGroupUIItem>
)
