/*
 * Wraps one title string resource id; as a data class, two instances are equal when their ids
 * match.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

data class TrainingPlanStartedCompleteProgramTrainingUIItem(
    val titleTextResId: Int
)
