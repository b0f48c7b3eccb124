/*
 * Holds countries, files, races, durations and target types for one language, parsed by Gson.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

import com.google.gson.annotations.SerializedName

data class Es(
    val countries: List<Country>,
    val files: List<File>,
    val races: List<Race>,
    @SerializedName("race_duration")
    val raceDuration: List<RaceDetails>,
    @SerializedName("target_type")
    val targetType: List<RaceDetails>
)
