/*
 * Holds a title resource, description, and week and training counts as preformatted text, plus a
 * nullable chart that may be absent.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

import com.galnenix.bikevo.outdoor.models.shareduiitems.chart.ChartUiItem

data class TrainingPlanStartedEditingQualityUIItem(
    val titleTextResId: Int,
    val descriptionText: String,
    val numberWeeksText: String,
    val numberTrainingsText: String,
    val chartValues: ChartUiItem?
)
