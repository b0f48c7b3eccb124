/*
 * Holds the same lists as the other language classes, filled by Gson from one JSON object.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

import com.google.gson.annotations.SerializedName

data class En(
    val countries: List<Country>,
    val files: List<File>,
    val races: List<Race>,
    @SerializedName("race_duration")
    val raceDuration: List<RaceDetails>,
    @SerializedName("target_type")
    val targetType: List<RaceDetails>
)
