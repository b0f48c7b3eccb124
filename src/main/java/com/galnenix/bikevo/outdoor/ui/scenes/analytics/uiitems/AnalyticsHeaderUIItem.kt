package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems

/**
 * Analytics Header UI Item.
 */
data class AnalyticsHeaderUIItem(
    val titleTextResId: Int
)
