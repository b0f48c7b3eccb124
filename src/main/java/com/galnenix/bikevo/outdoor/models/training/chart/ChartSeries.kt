package com.galnenix.bikevo.outdoor.models.training.chart

import androidx.annotation.StringRes
import com.github.mikephil.charting.data.LineDataSet

/**
 * Line data set together with its own Y-axis maximum and name resource.
 */
data class ChartSeries(
    val lineDataSet: LineDataSet,
    val maxY: Int,
    @StringRes val nameLineResId: Int
)
