package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

/**
 * Analytics Training Detail Performance UI Item.
 */
data class AnalyticsTrainingDetailPerformanceUIItem(
    val titleTextResId: Int,
    val valuePerformance: String,
    val valueMax: String,
    val description: String,
    val scoreColorResIs: Int
)
