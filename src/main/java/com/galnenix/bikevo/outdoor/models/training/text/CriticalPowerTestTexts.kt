/*
 * Gson model of the text data: per-language text sets plus an integer version.
 */
package com.galnenix.bikevo.outdoor.models.training.text

import com.google.gson.annotations.SerializedName

data class CriticalPowerTestTexts(
    @SerializedName("languages")
    val languages: Languages,
    @SerializedName("version")
    val version: Int
)
