/*
 * Holds one plan row: icon, title and description resource IDs, a visibility flag, and an optional
 * title string that can be set later.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

data class TrainingPlanNotStartedYourPlanItemUIItem(
    val itemID: Int,
    val iconResId: Int,
    val titleDataTextResId: Int,
    val descriptionTextResId: Int,
    val isVisible: Boolean = false,
    var titleDataStringText: String? = null
)
