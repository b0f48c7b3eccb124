/*
 * Axis formatter that ignores the axis value and hands out its labels in turn, going back to the
 * first after the last.
 */
package com.galnenix.bikevo.outdoor.helpers.charts

import com.github.mikephil.charting.formatter.ValueFormatter

import timber.log.Timber

class HomeChartMicroIndexAxisFormatter(val values: List<String>) : ValueFormatter() {

    private var index = 0

    init {
        Timber.d(values.joinToString(", "))
    }

    /**
     * With labels a, b and c, successive calls return a, b, c, a, so each label depends only on
     * call order.
     */
    override fun getFormattedValue(value: Float): String {
        val label = values[index]
        if (index < values.size - 1) {
            index++
        } else {
            index = 0
        }
        return label
    }
}
