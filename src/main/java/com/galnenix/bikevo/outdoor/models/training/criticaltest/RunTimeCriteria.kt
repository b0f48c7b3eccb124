/*
 * Gson-deserialized runtime check sharing ResultAccepted's sensor, aggregation, operator, value
 * and percentageMargin fields, adding an interval and an alert string instead of failedMessage.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class RunTimeCriteria (
    @SerializedName("aggregation") val aggregation: String,
    @SerializedName("alert") val alert: String,
    @SerializedName("interval") val interval: Int,
    @SerializedName("operator") val operator: String,
    @SerializedName("percentageMargin") val percentageMargin: Int,
    @SerializedName("sensor") val sensor: String,
    @SerializedName("value") val value: Int
)
