package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

import com.galnenix.bikevo.outdoor.models.training.chart.ChartSeries

/**
 * Analytics Training Detail Graph UI Item.
 */
data class AnalyticsTrainingDetailGraphUIItem(
    val iconResId: Int,
    val titleTextResId: Int,
    val series: List<ChartSeries>,
    val showLegend: Boolean,
    val categories: List<String>
)
