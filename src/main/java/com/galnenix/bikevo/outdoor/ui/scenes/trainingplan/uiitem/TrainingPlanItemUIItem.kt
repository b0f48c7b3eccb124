/*
 * Describes one training-plan row by Int ids for its text and background; isArrow defaults to
 * false and numberOfDays to null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType

data class TrainingPlanItemUIItem(
    val type: TrainingPlanUIItemType,
    val titleResId: Int,
    val descriptionResId: Int,
    val isArrow: Boolean = false,
    val numberOfDays: Int? = null,
    val backgroundResId: Int
)
