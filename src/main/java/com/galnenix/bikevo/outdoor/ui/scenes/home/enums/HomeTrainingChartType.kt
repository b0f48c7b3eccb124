/*
 * Lists the three home chart tabs, each pairing a display value string with the string resource
 * used as its tab title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.enums

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.R

enum class HomeTrainingChartType(val value: String, @StringRes val titleResId: Int) {
    SEASON ("Season", R.string.chart_season_name_tab_text),
    MACRO ("Macro", R.string.chart_macrocyle_name_tab_text),
    MICRO ("Micro", R.string.chart_microcyle_name_tab_text)
}
