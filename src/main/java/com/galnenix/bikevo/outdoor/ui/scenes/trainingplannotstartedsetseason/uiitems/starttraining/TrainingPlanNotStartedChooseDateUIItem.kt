/*
 * State for a date-choice row: the resource ids are fixed, while the selection, the chosen date
 * text and editability change in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

data class TrainingPlanNotStartedChooseDateUIItem(
        val titleResId: Int,
        var isSelected: Boolean = false,
        val hintTextDataResId: Int,
        var trainingDate: String? = null,
        var isEditable: Boolean = true
)
