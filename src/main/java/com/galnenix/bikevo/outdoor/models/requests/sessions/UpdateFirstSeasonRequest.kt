/*
 * Describes the JSON body that Gson builds for a first-season update, mapping English Kotlin
 * property names onto the Italian keys given in @SerializedName. The nested classes make up the
 * "stagione" object, and the top-level firstSeason flag defaults to true.
 */
package com.galnenix.bikevo.outdoor.models.requests.sessions

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target

data class UpdateFirstSeasonRequest (
    @SerializedName("tipo_profilo") val profileType: String? = null,
    @SerializedName("stagione") val season: Season,
    val onboarding: OnBoarding? = null,
    @SerializedName("prima_stagione") val firstSeason: Boolean = true
) {

    /**
     * Sent as "stagione". Without a value, objectives is sent as an empty "gare" array. targets
     * has no annotation, so Gson uses its property name as the key.
     */
    data class Season (
        @SerializedName("disponibilita_settimanale") val weeklyAvailability: List<WeeklyAvailability>,
        @SerializedName("durata_stagione") val seasonDuration: SeasonDuration,
        @SerializedName("calcoloVolumi") val calculateVolumes: Boolean = true,
        @SerializedName("end_season_peak") val endSeasonPeak: String? = null,
        @SerializedName("user_peak") val userPeak: String? = null,
        @SerializedName("gare") var objectives: List<Objectives> = emptyList(),
        var targets: List<Target>? = null
    )

    /**
     * Each list entry holds two integers, serialized under the keys h and m.
     */
    data class WeeklyAvailability (
        val h: Int,
        val m: Int
    )

    data class SeasonDuration(
        @SerializedName("data_inizio") val startingDate: String,
        @SerializedName("data_fine") val endingDate: String
    )

    /**
     * Every field is nullable and mutable, so an entry can be created empty and filled in later.
     */
    data class Objectives(
        @SerializedName("data") var date: String? = null,
        var id: Int? = null,
        @SerializedName("nome") var name: String? = null,
        @SerializedName("durata") var duration: Int? = null,
        @SerializedName("from_data") var fromDate: String? = null,
        @SerializedName("to_data") var toDate: String? = null,
        @SerializedName("distance") var distance: Double? = null
    )

}
