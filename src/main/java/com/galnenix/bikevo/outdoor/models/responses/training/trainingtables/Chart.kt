/*
 * Gson model of a chart: intensity and percentage points, plus a label and integer bounds for each
 * axis.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName

data class Chart(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("xAxis")
    val xAxis: XAxis,
    @SerializedName("yAxis")
    val yAxis: YAxis
)
