/*
 * A question with a title resource and duration chips, without the enabled flag that the duration
 * question has.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

data class TrainingPlanNotStartedPlanQuestionUIItem(
    val titleTextResId: Int,
    val chips: List<TrainingPlanNotStartedDurationPlanChipsGroupUIItem>
)
