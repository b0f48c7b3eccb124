/*
 * Axis formatter that reads each value as a timestamp in milliseconds. It shows the month and year
 * only when that text is one of the supplied labels.
 */
package com.galnenix.bikevo.outdoor.helpers.charts

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This IAxisValueFormatter tells the chart what labels have to appear on the axis.
 */
class UniqueStringIndexAxisFormatter(values: Collection<String>?) : ValueFormatter() {

    var values: Collection<String>? = values
    private var mValues: Array<String> = values?.toTypedArray() ?: arrayOf()

    override fun getFormattedValue(value: Float): String {
        // The labels must use this same pattern and the default locale, or no date will match
        // them.
        val strDate: String = SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(Date(value.toLong()))
        return when {
            // Any month missing from the list yields an empty label, so only listed months appear
            // on the axis.
            mValues.contains(strDate) -> {
                strDate
            }
            else -> {
                ""
            }
        }
    }
}
