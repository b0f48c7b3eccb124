/*
 * Models the rows of a completed-training screen as a sealed hierarchy. Each subclass fixes its
 * own TrainingCompletedType tag, so code can switch on the tag to pick a row kind and then cast to
 * the matching subclass to read its fields. Only HeaderUIItem is a data class, so it alone gets
 * value equality; the others compare by identity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds

import com.galnenix.bikevo.outdoor.models.training.chart.ChartSeries
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailQualityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.TrainingCompletedDetailValueUIItem

sealed class TrainingCompletedItemType(val type: TrainingCompletedType) {
    /**
     * There are five tags, one for each subclass. GRAPH is paired with ChartUIItem.
     */
    enum class TrainingCompletedType {
        HEADER,

        PERFORMANCE,
        GRID_VALUE,

        GRAPH,
        FOOTER
    }

    /**
     * The default for quality is evaluated on each construction, so every header gets its own
     * empty mutable list instead of sharing one.
     */
    data class HeaderUIItem(
        val title: String,
        val datesText: String,
        val quality: MutableList<AnalyticsTrainingDetailQualityUIItem> = mutableListOf()
    ) : TrainingCompletedItemType(TrainingCompletedType.HEADER)

    class PerformanceUIItem(
        val titleTextResId: Int,
        val valuePerformance: String,
        val valueMax: String,
        val description: String,
        val scoreColorResIs: Int
    ) : TrainingCompletedItemType(TrainingCompletedType.PERFORMANCE)

    class GridValueUIItem(
        val values: MutableList<TrainingCompletedDetailValueUIItem> = mutableListOf()
    ) : TrainingCompletedItemType(TrainingCompletedType.GRID_VALUE)

    class ChartUIItem(
        val iconResId: Int,
        val titleTextResId: Int,
        val series: List<ChartSeries>,
        val showLegend: Boolean
    ) : TrainingCompletedItemType(TrainingCompletedType.GRAPH)

    class FooterUIItem(
        val textSaveResId: Int,
        val textBackResId: Int,
        val textRepeatResId: Int,
        val trainingId: String,
        val platform: String,
        val trainingDate: String,
        val isIndoor : Boolean
    ) : TrainingCompletedItemType(TrainingCompletedType.FOOTER)
}
