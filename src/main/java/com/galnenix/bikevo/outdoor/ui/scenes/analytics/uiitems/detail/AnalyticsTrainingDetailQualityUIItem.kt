package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

/**
 * Analytics Training Detail Quality UI Item.
 */
data class AnalyticsTrainingDetailQualityUIItem(
    val titleTextResId: String,
    val color: Int
)
