/*
 * Renders the chart card on the completed-training screen. bind stores the item, sets the sensor
 * title and icon, then hands the item's series to setChart. setChart builds one line dataset and
 * one matching legend entry per series and wraps the datasets in a CombinedData. It then
 * configures the chart's touch, zoom and renderer settings, the right and bottom axes and the
 * custom legend, and hides the left axis. The whole chart is rebuilt on every bind, so a recycled
 * holder never keeps the previous item's lines.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTraningCompletedChartItemBinding
import com.galnenix.bikevo.outdoor.models.training.chart.ChartSeries
import com.galnenix.bikevo.outdoor.ui.components.renderers.chart.ImageLineChartRenderer
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType

class TrainingCompletedChartViewHolder(val binding: LayoutTraningCompletedChartItemBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TrainingCompletedItemType.ChartUIItem


    fun bind(item: TrainingCompletedItemType.ChartUIItem){
        this.item = item

        binding.layoutTrainingCompletedSensorTv.setText(item.titleTextResId)
        binding.layoutTrainingCompletedSensorIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, item.iconResId))
        setChart(item.series)

    }

    /**
     * Each series contributes its prebuilt LineDataSet unchanged apart from line width. Its legend
     * label comes from its string resource and its legend colour from that dataset's colour, so
     * the legend and the lines stay paired in the same order.
     */
    private fun setChart(series: List<ChartSeries>) {

        val lineDataSets = mutableListOf<LineDataSet>()
        val legendEntries = mutableListOf<LegendEntry>()
        var max = 0
        series.forEach {
            if(it.maxY > max) max = it.maxY
            lineDataSets.add(it.lineDataSet)
            val legendEntry = LegendEntry().apply {
                label = itemView.context.getString(it.nameLineResId)
                form = Legend.LegendForm.LINE
                formColor = it.lineDataSet.color
            }
            legendEntries.add(legendEntry)
        }
        val data = CombinedData().apply {
            // With an empty series list no LineData is attached, and the chart receives an empty
            // CombinedData.
            if(lineDataSets.isNotEmpty()){
                lineDataSets.forEach {
                    it.lineWidth = 2f
                }
                setData(LineData(lineDataSets.toList()))
            }
        }

        with(binding.layoutTrainingCompletedSensorChart) {
            this.data = data
            isDragDecelerationEnabled = false
            setTouchEnabled(true)
            setDrawBarShadow(false)
            isHighlightFullBarEnabled = false
            maxHighlightDistance = 20f
            description = null
            isDragEnabled = true
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setPinchZoom(true)
            // A minimum horizontal scale of 25 means the chart opens zoomed in, so only about a
            // twenty-fifth of the x range is visible. With 100 x units that is roughly 4 units on
            // screen, and the rest is reached by dragging.
            setScaleMinima(25f, 0f)
            isDoubleTapToZoomEnabled = false
            setScaleEnabled(false)
            // Replaces the chart's default renderer with the custom one, passing the chart's own
            // animator and viewport handler along with the dot drawable and the context.
            renderer = ImageLineChartRenderer(this, animator, viewPortHandler, R.drawable.ic_chart_dot, binding.root.context, 5)

            // axis y right
            with(axisRight) {
                // Steps of at least 4 between right-axis labels, so values 0 to 20 are labelled no
                // more finely than 0, 4, 8 and so on.
                granularity = 4f
                setDrawLabels(true)
                setDrawGridLines(true)
            }
        }



        // axis x
        with(binding.layoutTrainingCompletedSensorChart.xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawLabels(true)
            setLabelCount(5)
            textSize = 10f
            textColor = ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)
            enableGridDashedLine(10f,10f,0f)
            axisMinimum = 0f
            // A granularity of 1 keeps x labels on whole units even when zoomed in, so no
            // fractional positions such as 2.5 appear.
            granularity = 1f
            isGranularityEnabled = true
            resetAxisMinimum()
        }

        // legend
        with(binding.layoutTrainingCompletedSensorChart.legend) {
            // Uses the entries built in the loop instead of the legend the library would generate
            // from the datasets.
            setCustom(legendEntries)
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            textSize = 12f
            textColor = ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)
        }


        // axis y left
        with(binding.layoutTrainingCompletedSensorChart.axisLeft) {
            // Only the right axis shows values; the left axis is hidden.
            isEnabled = false
        }
    }
}
