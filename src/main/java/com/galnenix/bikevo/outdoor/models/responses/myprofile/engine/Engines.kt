/*
 * Models a Gson-parsed profile engine response: recap and table rows of name, value and unit
 * strings, plus chart groups. Each group holds keys and up to four optional metric charts, each
 * with axis bounds and series of value/time points.
 */
package com.galnenix.bikevo.outdoor.models.responses.myprofile.engine

import com.google.gson.annotations.SerializedName

data class Engines(
    val userType: String,
    val showAlertPower: Boolean?,
    val recap: List<EngineItems>,
    val table: List<EngineItems>,
    val charts: List<EngineCharts>
) {
    data class EngineItems(
        val name:String,
        val value:String,
        val unit:String
    )
    data class EngineCharts(
        val keys: List<String>,
        val charts: EngineChartOptions
    )
    /**
     * Each metric chart is nullable, so a group can carry only some of them.
     */
    data class EngineChartOptions(
        val watt: ChartElement?,
        @SerializedName("w_kg")
        val wKg: ChartElement?,
        val speed: ChartElement?,
        val hr: ChartElement?
    )
    data class ChartElement(
        val title: String,
        val xAxis: Axis,
        val yAxis: Axis,
        val data: List<ChartElementData>
    )
    data class Axis(
        val minValue: Int,
        val maxValue: Int,
        val label: String
    )
    /**
     * One series in a chart, flagged by isBest and holding its own points.
     */
    data class ChartElementData(
        val type: String,
        val date: String,
        val color: String,
        val isBest: Boolean,
        val data: List<ChartElementDetailsData>
    )

    data class ChartElementDetailsData(
        val value: Double,
        val time: Int
    )
}
