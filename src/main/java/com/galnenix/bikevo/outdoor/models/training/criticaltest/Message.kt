/*
 * Gson-mapped message entry with its text, a display duration, a priority, a time and a flag for
 * fullscreen display.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("showFullscreen")
    val showFullscreen: Boolean,
    @SerializedName("time")
    val time: Long
)
