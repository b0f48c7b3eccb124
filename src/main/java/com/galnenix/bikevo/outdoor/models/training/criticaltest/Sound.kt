/*
 * Gson-deserialized pair of a sound identifier string and a Long time.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class Sound (
    @SerializedName("sound") val sound: String,
    @SerializedName("time") val time: Long
)
