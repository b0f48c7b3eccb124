/*
 * Wraps one string resource id used as a training-work title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

class TrainingPlanStartedTrainingWorkUIItem(
    val titleTextResId: Int
)
