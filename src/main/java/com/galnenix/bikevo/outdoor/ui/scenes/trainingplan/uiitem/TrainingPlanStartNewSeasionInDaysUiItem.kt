/*
 * Pairs a title id with a day count for a new-season-in-days row.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem

data class TrainingPlanStartNewSeasionInDaysUiItem(
    val titleResId: Int,
    val days: Int
)
