/*
 * Gson-deserialized acceptance rule for a test result: a sensor, aggregation, operator, value and
 * percentage margin, plus a failedMessage text.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class ResultAccepted (
    @SerializedName("aggregation") val aggregation: String,
    @SerializedName("failedMessage") val failedMessage: String,
    @SerializedName("operator") val operator: String,
    @SerializedName("percentageMargin") val percentageMargin: Int,
    @SerializedName("sensor") val sensor: String,
    @SerializedName("value") val value: Int
)
