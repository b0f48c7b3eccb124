/*
 * Draws one line chart inside a RecyclerView row from a ProfileEngineGraphUIItem. bind uses
 * typeToShow to pick one of the item's four optional chart datasets, and passes it to setChart.
 * setChart turns each series into a styled LineDataSet and a matching custom legend entry, in
 * series order. The x-axis hides its own labels and instead gets one transparent limit line per
 * category, placed at the x values of the first series' entries. The chart, axes and legend are
 * configured again on every call, so a recycled holder is overwritten whenever a dataset is
 * present.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineGraphItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.engine.EngineGraphType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineGraphUIItem

class ProfileEngineGraphViewHolder(val binding: LayoutProfileEngineGraphItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineGraphUIItem) {
        // If the chosen dataset is null, or the type matches no branch, setChart is not called and
        // the chart is not cleared, so a recycled holder keeps whatever it last drew.
        when (item.typeToShow) {
            EngineGraphType.WATT -> item.watt?.let {
                setChart(it)
            }
            EngineGraphType.W_KG -> item.wKg?.let {
                setChart(it)
            }
            EngineGraphType.SPEED -> item.speed?.let {
                setChart(it)
            }
            EngineGraphType.HR -> item.hr?.let {
                setChart(it)
            }

            else -> {}
        }
    }

    private fun setChart(info: ProfileEngineGraphUIItem.ChartEngineInfo) {
        val dataSets: MutableList<LineDataSet> = mutableListOf()
        val legendList: MutableList<LegendEntry> = mutableListOf()
        info.series.forEach { lineInfo ->
            dataSets.add(LineDataSet(lineInfo.entries, lineInfo.type).apply {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one without a leading '#', so every series color must be a valid color
                // string.
                color = Color.parseColor(lineInfo.color)
                circleColor = Color.parseColor(lineInfo.color)
                mode = LineDataSet.Mode.LINEAR
                setDrawValues(false)
                setDrawFilled(false)
                lineWidth = 2f
                setDrawCircleHole(false)
                circleRadius = 4f
            })

            legendList.add(LegendEntry().apply {
                // The legend text comes from nameLineResId rather than the dataset label set from
                // type, because the custom legend set later replaces the legend the chart would
                // build from the labels.
                label = binding.root.context.getString(lineInfo.nameLineResId)
                form = Legend.LegendForm.LINE
                formColor = Color.parseColor(lineInfo.color)
            })
        }
        val chart = binding.layoutProfileEngineGraphView.apply {
            data = LineData(dataSets.toList())
            setDrawGridBackground(false)
            setTouchEnabled(false)
            maxHighlightDistance = 20f
            setExtraOffsets(0f, 0f, 0f, 10f)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            description = null
        }

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Built-in x labels are turned off; the category limit lines added below take their
            // place.
            setDrawLabels(false)
            textSize = 10f
            // Points with x below 1 fall outside the visible axis; entries starting at x = 0 would
            // lose their first point.
            axisMinimum = 1f
            textColor = ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)
            setDrawGridLines(false)
            // Clearing first stops limit lines from piling up when the same holder is bound again.
            removeAllLimitLines()

            // One transparent limit line per category, used as an x-axis label
            for (i in 0..<info.categories.size) {
                // Category i is placed at the x of entry i in the first series, so series must be
                // non-empty whenever categories are. The first series also needs at least as many
                // entries as there are categories. Otherwise first() or the index throws. Example:
                // categories ["A","B"] with first-series x values 1 and 2 put "A" at x = 1 and "B"
                // at x = 2.
                addLimitLine(LimitLine(info.series.first().entries[i].x, info.categories[i]).apply {
                    labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
                    lineColor = Color.TRANSPARENT
                    textColor = ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)
                    textSize = 10f
                })
            }
        }
        binding.layoutProfileEngineGraphView.axisRight.isEnabled = false
        chart.axisLeft.apply {
            setDrawLabels(true)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            textColor = ContextCompat.getColor(binding.root.context, R.color.color_sixteenth_text)
            textSize = 10f
        }

        chart.legend.apply {
            // setCustom shows exactly legendList, one entry per series, instead of entries
            // generated from the datasets.
            setCustom(legendList)
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            textSize = 12f
            textColor = ContextCompat.getColor(binding.root.context, R.color.color_sixth_text)
        }
    }
}
