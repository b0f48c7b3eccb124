/*
 * Holds up to four optional chart datasets plus a mutable typeToShow selector, so one item keeps
 * every dataset while the selection changes in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

import com.github.mikephil.charting.data.Entry
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.engine.EngineGraphType

data class ProfileEngineGraphUIItem(
    val watt: ChartEngineInfo?,
    val wKg: ChartEngineInfo?,
    val speed: ChartEngineInfo?,
    val hr: ChartEngineInfo?,
    var typeToShow: EngineGraphType,
) {

    data class ChartEngineInfo(
        val series: List<ChartEngineSeries>,
        val categories: List<String>,
        val title: String,
        val maxY: Double
    )

    /**
     * entries is a var, so a series' points can be swapped after construction.
     */
    data class ChartEngineSeries(
        var entries: MutableList<Entry>,
        val color: String,
        val nameLineResId: Int,
        val type: String,
    )
}
