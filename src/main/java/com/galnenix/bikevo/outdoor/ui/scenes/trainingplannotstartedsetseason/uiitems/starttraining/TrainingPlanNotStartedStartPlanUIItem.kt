/*
 * State for a start-date field; unlike the choose-date row, it has no selection flag and starts
 * out non-editable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

data class TrainingPlanNotStartedStartPlanUIItem(
        val titleTextResId: Int,
        val hintTextDataResId: Int,
        var trainingDate: String? = null,
        var isEditable: Boolean = false
)
