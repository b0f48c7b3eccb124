/*
 * Gson-mapped command record with a command type, an integer connection type, a time and a list of
 * double values.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class ErgCommand(
    @SerializedName("commandType")
    val commandType: String,
    @SerializedName("connectionType")
    val connectionType: Int,
    @SerializedName("time")
    val time: Long,
    @SerializedName("values")
    val values: List<Double>
)
