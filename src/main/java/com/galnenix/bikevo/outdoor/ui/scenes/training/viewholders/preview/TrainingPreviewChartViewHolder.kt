/*
 * Draws a bar chart preview in a RecyclerView row from a Chart item. bind sets the chart data from
 * the item's bar values, then turns off touch, drag, zoom, grid, labels, legend and the x and
 * right axes, so only the bars show. The left axis is pinned from zero to the item's maximum, and
 * all of this is reapplied on every bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarData
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewChartBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewChartViewHolder(
    val binding: LayoutTrainingPreviewChartBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingPreviewUiItemType.Chart) {
        val barChart = binding.trainingPreviewChartView
        barChart.data = BarData(item.values)
        barChart.setDrawGridBackground(false)
        barChart.description = null

        barChart.setDrawBarShadow(false)
        barChart.isHighlightFullBarEnabled = false
        barChart.setTouchEnabled(false)
        barChart.maxHighlightDistance = 20f

        // disable scaling
        barChart.setDragEnabled(false)
        barChart.setScaleEnabled(false)
        barChart.setPinchZoom(false)

        binding.trainingPreviewChartView.xAxis.isEnabled = false
        binding.trainingPreviewChartView.axisRight.isEnabled = false

        val leftAxis = binding.trainingPreviewChartView.axisLeft
        leftAxis.resetAxisMinimum()
        leftAxis.resetAxisMaximum()
        leftAxis.axisMinimum = 0f
        // The maximum becomes the top of the chart; e.g. a yAxisMaxValue of 300 makes a bar of
        // value 150 reach half the height.
        leftAxis.axisMaximum = item.yAxisMaxValue.toFloat()
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)

        binding.trainingPreviewChartView.legend.isEnabled = false
    }
}
