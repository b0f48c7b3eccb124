/*
 * Axis label formatter that shows the label at the value's index in the supplied list, but only on
 * every fifth call.
 */
package com.galnenix.bikevo.outdoor.helpers.charts

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * This IAxisValueFormatter tells the chart what labels have to appear on the axis.
 */
class AnalyticsIndexAxisFormatter(values: Collection<String>?) : ValueFormatter() {

    var values: Collection<String>? = values
    private var mValues: Array<String> = values?.toTypedArray() ?: arrayOf()
    /**
     * Starts at -1 so the first call raises it to 0 and prints a label. Calls 0, 5 and 10 print a
     * label, and the others return an empty string.
     */
    private var itemCount = -1

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        itemCount++
        return when {
            // An index outside the list gives an empty label, whatever the call count.
            index >= 0 && index < mValues.size && itemCount % 5 == 0 -> {
                mValues[index]
            }
            else -> {
                ""
            }
        }
    }
}
