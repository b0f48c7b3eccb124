/*
 * Holds one language's countries, files, races and race details, with two snake_case JSON keys
 * renamed.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

import com.google.gson.annotations.SerializedName

data class Fr(
    val countries: List<Country>,
    val files: List<File>,
    val races: List<Race>,
    @SerializedName("race_duration")
    val raceDuration: List<RaceDetails>,
    @SerializedName("target_type")
    val targetType: List<RaceDetails>
)
