/*
 * Gson-mapped pair of integer connection and sensor type codes, read from JSON keys of the same
 * names.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("connectionType")
    val connectionType: Int,
    @SerializedName("sensorType")
    val sensorType: Int
)
