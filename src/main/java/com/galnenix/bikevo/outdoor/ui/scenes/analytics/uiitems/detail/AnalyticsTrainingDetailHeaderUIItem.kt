package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

/**
 * Analytics Training Detail Header UI Item.
 */
data class AnalyticsTrainingDetailHeaderUIItem(
    val titleTextResId: String,
    val datesText: String,
    val quality: List<AnalyticsTrainingDetailQualityUIItem> = mutableListOf()
)
