/*
 * A spoken message parsed from JSON by Gson, carrying its text, a priority and a time value.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class VoiceMessage(
    @SerializedName("message")
    val message: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("time")
    val time: Long
)
