package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

/**
 * Analytics Training Detail Grid Value UI Item.
 */
data class AnalyticsTrainingDetailGridValueUIItem(
    val values: List<AnalyticsTrainingDetailValueUIItem> = mutableListOf()
)
