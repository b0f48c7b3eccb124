/*
 * Renders one sensor's chart card in the training detail list. bind stores the item, sets the
 * title and icon, then calls setChart. setChart turns each ChartSeries into a line data set plus a
 * matching legend entry, puts them into a CombinedData and configures the chart view, x axis,
 * legend and y axes. setChart reads item.categories from the stored field, so it depends on bind
 * assigning item first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTraningDetailGraphItemBinding
import com.galnenix.bikevo.outdoor.helpers.charts.UniqueStringIndexAxisFormatter
import com.galnenix.bikevo.outdoor.models.training.chart.ChartSeries
import com.galnenix.bikevo.outdoor.ui.components.renderers.chart.ImageLineChartRenderer
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGraphUIItem

internal class AnalyticsTrainingDetailGraphViewHolder(val binding: LayoutAnalyticsTraningDetailGraphItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var item: AnalyticsTrainingDetailGraphUIItem

    fun bind(item: AnalyticsTrainingDetailGraphUIItem) {
        this.item = item

        binding.layoutAnalyticsTrainingDetailSensorTv.setText(this.item.titleTextResId)
        binding.layoutAnalyticsTrainingDetailSensorIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                this.item.iconResId
            )
        )
        setChart(this.item.series)
    }

    private fun setChart(series: List<ChartSeries>) {
        var max = 0
        val lineDataSetSet = ArrayList<LineDataSet>()
        val legendEntries = ArrayList<LegendEntry>()
        // One pass per series fills both lists in step, so the legend entry at each position
        // describes the data set at the same position, drawn as a line in that set's colour.
        series.forEach {
            if (it.maxY > max) {
                max = it.maxY
            }
            lineDataSetSet.add(it.lineDataSet)
            legendEntries.add(LegendEntry().apply {
                label = itemView.context.getString(it.nameLineResId)
                form = Legend.LegendForm.LINE
                formColor = it.lineDataSet.color
            })
        }


        val data = CombinedData()

        // With no series the chart still gets a CombinedData, just with no line data in it.
        if (lineDataSetSet.isNotEmpty()) {
            // map is used here only for its side effect: every data set is set to a 2 dp line
            // width before being wrapped in LineData.
            lineDataSetSet.map { lineDataSet -> lineDataSet.setLineWidth(2f) }
            val lineData = LineData(lineDataSetSet.toList())
            data.setData(lineData)
        }
        binding.layoutAnalyticsTrainingDetailSensorGraph.apply {
            this.data = data
            this.isDragDecelerationEnabled = false
            setTouchEnabled(true)
            setDrawBarShadow(false)
            setHighlightFullBarEnabled(false)
            maxHighlightDistance = 20f
            description = null
            isDragEnabled = true
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setPinchZoom(true)
            // Zoom gestures are off, but the x axis is held at a minimum zoom of 25, so only about
            // a twenty-fifth of the range is visible at once; with 250 x values roughly 10 show,
            // and dragging pans through the rest.
            setScaleMinima(25f, 0f)
            isDoubleTapToZoomEnabled = false
            setScaleEnabled(false)
            // Replaces the library's default line renderer with the custom one, giving it the
            // chart, its animator and view-port handler, the dot drawable and a context.
            renderer = ImageLineChartRenderer(
                this, animator, viewPortHandler, R.drawable.ic_chart_dot,
                binding.root.context, 5
            )
        }

        val xAxis = binding.layoutAnalyticsTrainingDetailSensorGraph.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabels(true)
        xAxis.setLabelCount(5)
        xAxis.setTextSize(10f)
        xAxis.textColor =
            ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.axisMinimum = 0f
        // Granularity 1 keeps labels on whole-number x values, so the formatter built from
        // item.categories is only asked for whole positions.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        // This clears the minimum of 0 set above, so the axis start falls back to the smallest x
        // value in the data.
        xAxis.resetAxisMinimum()
        xAxis.valueFormatter = UniqueStringIndexAxisFormatter(item.categories)

        val chartLegend = binding.layoutAnalyticsTrainingDetailSensorGraph.legend
        chartLegend.setCustom(legendEntries)
        chartLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chartLegend.textSize = 12f
        chartLegend.textColor =
            ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)

        // Only the right axis shows y labels; granularity 4 keeps its steps at least 4 apart, for
        // example 0, 4, 8 rather than 0, 2, 4.
        binding.layoutAnalyticsTrainingDetailSensorGraph.axisLeft.isEnabled = false
        binding.layoutAnalyticsTrainingDetailSensorGraph.axisRight.apply {
             granularity = 4f
            setDrawLabels(true)
            setDrawGridLines(true)
        }
    }
}
