/*
 * Pairs a title resource with an executed flag, which is a var included in equals and hashCode.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

data class TrainingPlanStartedSessionTypeUIItem(
    val titleTextResId: Int,
    var isExecuted: Boolean
)
