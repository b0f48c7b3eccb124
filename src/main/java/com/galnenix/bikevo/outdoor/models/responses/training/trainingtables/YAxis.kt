/*
 * Settings for a chart's y axis, shaped like XAxis: a label and integer minValue and maxValue
 * bounds.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName

data class YAxis(
    @SerializedName("label")
    val label: String,
    @SerializedName("maxValue")
    val maxValue: Int,
    @SerializedName("minValue")
    val minValue: Int
)
