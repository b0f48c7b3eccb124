/*
 * Holds chart content for display: one Y-axis maximum shared by all series, the category labels
 * and the series themselves.
 */
package com.galnenix.bikevo.outdoor.models.shareduiitems.chart

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.models.enums.ChartType

data class ChartUiItem(
    val maxValueY: Int,
    val categories: List<String>,
    val series: List<SeriesUiItem>
) {
    /**
     * Each series gets its own empty mutable data list by default, so values can be appended after
     * construction.
     */
    data class SeriesUiItem(
        @StringRes
        val nameResId: Int?,
        val name: String,
        val data: MutableList<Int> = mutableListOf(),
        val chartType: ChartType?,
        val color: Any
    )
}
