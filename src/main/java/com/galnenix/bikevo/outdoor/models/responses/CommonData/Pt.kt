/*
 * Holds lists of countries, files, races and id-title entries deserialized by Gson.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

import com.google.gson.annotations.SerializedName

data class Pt(
    val countries: List<Country>,
    val files: List<File>,
    val races: List<Race>,
    @SerializedName("race_duration")
    val raceDuration: List<RaceDetails>,
    @SerializedName("target_type")
    val targetType: List<RaceDetails>
)
