package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

/**
 * Analytics Training Detail Buttons UI Item.
 */
data class AnalyticsTrainingDetailButtonsUIItem(
    val textSaveResId: Int,
    val textBackResId: Int,
    val textRepeatResId: Int
)
