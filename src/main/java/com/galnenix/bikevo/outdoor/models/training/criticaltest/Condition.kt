/*
 * Gson-mapped test condition that combines a sensor, aggregation, operator, integer value,
 * interval and percentage margin with the failure and alert texts.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

/**
 * Each annotation fixes the JSON key, so renaming a property does not break parsing.
 */
data class Condition(
    @SerializedName("aggregation")
    val aggregation: String,
    @SerializedName("failedMessage")
    val failedMessage: String,
    @SerializedName("alert")
    val alert: String,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("interval")
    val interval: Long,
    @SerializedName("percentageMargin")
    val percentageMargin: Int,
    @SerializedName("sensor")
    val sensor: String,
    @SerializedName("value")
    val value: Int
)
