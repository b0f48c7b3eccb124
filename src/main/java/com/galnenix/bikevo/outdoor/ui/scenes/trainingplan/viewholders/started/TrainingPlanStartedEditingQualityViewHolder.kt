/*
 * Binds one training-plan quality card in a RecyclerView: four text views come straight from the
 * UI item, and an optional chart payload is turned into an MPAndroidChart combined chart. Each
 * series becomes a bar data set (COLUMN) or a filled line data set (AREA), and other chart types
 * are skipped. The highest value across all series, plus ten percent, sets the left axis ceiling
 * and the height of peak areas, so bars and areas share one vertical scale. Only area series
 * produce custom legend entries, and x-axis labels come from the chart's category list by index.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedCyclistQualityItemBinding
import com.galnenix.bikevo.outdoor.helpers.charts.UniqueStringIndexAxisFormatter
import com.galnenix.bikevo.outdoor.models.enums.ChartType
import com.galnenix.bikevo.outdoor.models.shareduiitems.chart.ChartUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedEditingQualityUIItem

class TrainingPlanStartedEditingQualityViewHolder(val binding: LayoutTrainingPlanStartedCyclistQualityItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * When chartValues is null, setChart is not called, so a recycled holder keeps whatever chart
     * an earlier bind gave it.
     */
    fun bind(item: TrainingPlanStartedEditingQualityUIItem) {
        binding.layoutTrainingPlanStartedCyclistQualityTitleTv.setText(item.titleTextResId)
        binding.layoutTrainingPlanStartedCyclistQualityDatesTv.setText(item.descriptionText)
        binding.layoutTrainingPlanStartedCyclistQualityNumberWeeksTv.setText(item.numberWeeksText)
        binding.layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv.setText(item.numberTrainingsText)
        item.chartValues?.let {
            setChart(it)
        }
    }

    private fun setChart(chart: ChartUiItem) {
        // An empty series list leaves the chart view untouched, including any data from an earlier
        // bind.
        if (chart.series.isNotEmpty()) {
            // Each series contributes its largest value, or 0 when its data is empty, and the
            // overall max is widened by 10%, e.g. a max of 50 gives maxForGraph 55, leaving
            // headroom above the tallest value.
            val max = chart.series.maxOf { it.data.maxOrNull() ?: 0 }.toFloat()
            val maxForGraph = max + ((10 * max) / 100)

            val lineDataSets = arrayListOf<LineDataSet>()
            val barDataSets = arrayListOf<BarDataSet>()
            val legends = arrayListOf<LegendEntry>()

            chart.series.forEach {
                // Every series with a nameResId gets the same peak legend string, whatever id it
                // carries; other series use their own name.
                val label = if (it.nameResId == null) {
                    it.name
                } else {
                    itemView.context.getString(R.string.hp_season_started_legenda_peak)
                }
                // A non-String color falls back to red for bars and legend dots; for area series a
                // non-String color also marks the series as a peak band (see below).
                val color = if (it.color is String) {
                    it.color
                } else {
                    "#ff0000"
                }
                when (it.chartType) {
                    ChartType.COLUMN -> {
                        val barEntries: ArrayList<BarEntry> = arrayListOf()
                        var i = 0
                        // The loop index is the x value, so point i lines up with category i on
                        // the x-axis; values are truncated by toInt before plotting, e.g. 3.7
                        // plots as 3.
                        while (i <= it.data.size - 1) {
                            barEntries.add(
                                BarEntry(
                                    i.toFloat(),
                                    it.data[i].toInt().toFloat()
                                )
                            )
                            i++
                        }
                        val barDataSet = BarDataSet(barEntries, label)
                        barDataSet.color = Color.parseColor(color)
                        barDataSet.setDrawValues(false)
                        barDataSets.add(barDataSet)
                    }

                    ChartType.AREA -> {
                        val entries: ArrayList<Entry> = arrayListOf()
                        var i = 0
                        while (i <= it.data.size - 1) {
                            // Zero or negative values plot at 0; positive values plot their own
                            // height for colored series, or the full maxForGraph for uncolored
                            // ones, e.g. data [0, 2, 5] with overall max 5 gives [0, 5.5, 5.5], a
                            // full-height band over every nonzero slot.
                            if (it.data[i].toInt() > 0) {
                                if (it.color is String) {
                                    entries.add(
                                        Entry(
                                            i.toFloat(),
                                            it.data[i].toInt().toFloat()
                                        )
                                    )
                                } else {
                                    entries.add(
                                        Entry(
                                            i.toFloat(),
                                            maxForGraph
                                        )
                                    )
                                }
                            } else {
                                entries.add(
                                    Entry(
                                        i.toFloat(),
                                        0F
                                    )
                                )
                            }
                            i++
                        }
                        // The data set is labelled with the raw name, not the resolved label, so a
                        // peak series' data set label can differ from its legend label.
                        val lineDataSet = LineDataSet(
                            entries,
                            it.name
                        )
                        if (it.color is String) {
                            lineDataSet.color = Color.parseColor(it.color)
                            lineDataSet.fillColor = Color.parseColor(it.color)
                        } else {
                            // Uncolored (peak) areas hide the line and fill with a gradient
                            // drawable instead of a solid color.
                            lineDataSet.color = Color.TRANSPARENT
                            lineDataSet.fillDrawable =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.chart_peak_gradient
                                )
                        }
                        lineDataSet.setDrawValues(false)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawFilled(true)
                        lineDataSets.add(lineDataSet)
                        // Only area series get a legend entry
                        val legend = LegendEntry()
                        legend.label = label
                        legend.form = Legend.LegendForm.CIRCLE
                        // A peak series' legend dot uses the red fallback, not its gradient.
                        legend.formColor = Color.parseColor(color)
                        legends.add(legend)
                    }
                    else -> {}
                }
            }

            val combinedData = CombinedData()

            // Each data kind is set only when it has data sets, so a bars-only chart carries no
            // LineData in the CombinedData.
            if (lineDataSets.isNotEmpty()) {
                val lineData = LineData(lineDataSets.toList())
                combinedData.setData(lineData)
            }
            if (barDataSets.isNotEmpty()) {
                val barData = BarData(barDataSets.toList())
                combinedData.setData(barData)
            }

            // Touch, drag, scaling and pinch zoom are all turned off, so the chart is
            // display-only.
            binding.layoutTrainingPlanStartedCyclistQualityView.apply {
                data = combinedData
                setDrawGridBackground(false)
                setDrawBarShadow(false)
                setTouchEnabled(false)
                isHighlightFullBarEnabled = false
                maxHighlightDistance = 20F
                isDragEnabled = false
                setScaleEnabled(false)
                setPinchZoom(false)
                description = null
                // Adds 20 of extra padding on the left and right and 10 at the bottom around the
                // plot area.
                setExtraOffsets(20F, 0F, 20F, 10F)
            }

            val xAxis = binding.layoutTrainingPlanStartedCyclistQualityView.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawLabels(true)
            // One label per category; with axisMinimum 0 and granularity 1, labels land on whole
            // indices starting at the first data point.
            xAxis.labelCount = chart.categories.size
            xAxis.textSize = 10F
            xAxis.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_sixteenth_text
                )
            )
            xAxis.setDrawGridLines(false)
            xAxis.axisMinimum = 0F
            xAxis.granularity = 1F
            xAxis.isGranularityEnabled = true
            xAxis.labelRotationAngle = -45f
            // Maps each x index to the category string at that position.
            xAxis.valueFormatter = UniqueStringIndexAxisFormatter(chart.categories)

            val legend = binding.layoutTrainingPlanStartedCyclistQualityView.legend
            legend.setCustom(legends)
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.setTextSize(12F)
            legend.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_sixth_text
                )
            )


            binding.layoutTrainingPlanStartedCyclistQualityView.axisRight.isEnabled = false

            val leftAxis = binding.layoutTrainingPlanStartedCyclistQualityView.axisLeft
            // Limits are reset and then set explicitly so the y-scale is always 0 to maxForGraph
            // instead of auto-fitted, which makes peak areas reach exactly the top.
            leftAxis.resetAxisMaximum()
            leftAxis.resetAxisMinimum()
            leftAxis.axisMaximum = maxForGraph
            leftAxis.axisMinimum = 0f
            leftAxis.granularity = 4f
            // Line, labels and grid of the left axis are hidden, so its range only governs bar and
            // area heights.
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawLabels(false)
            leftAxis.setDrawGridLines(false)
        }
    }
}
