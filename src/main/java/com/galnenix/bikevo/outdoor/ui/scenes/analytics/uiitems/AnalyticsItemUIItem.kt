package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsItemsType

/**
 * Analytics Item UI Item.
 */
data class AnalyticsItemUIItem(
    val type: AnalyticsItemsType,
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val imageResId: Int
)
