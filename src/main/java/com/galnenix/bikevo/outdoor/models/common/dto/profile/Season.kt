/*
 * Gson fills this season profile from Italian JSON keys via @SerializedName, parsing nested
 * length, races, tools and weekly availability into their own classes.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Season
(
    @SerializedName("anni_in_bici")
    @Expose
    var yearsInBike : String? = null,

    @SerializedName("disponibilita_settimanale")
    @Expose
    var weeklyAvailability: MutableList<WeeklyAvailability>? = null,

    @SerializedName("durata_stagione")
    @Expose
    var seasonLength : SeasonLength? = null,

    @SerializedName("gare")
    @Expose
    var races: List<Races>? = null,

    var targets: List<Target>? = null,

    @SerializedName("km_prec_stagione")
    @Expose
    var kmPrevSeason : String? = null,

    @SerializedName("luogo_allenamento")
    @Expose
    var trainingPlace: String? = null,

    @SerializedName("picchi_forma")
    @Expose
    var picchi_forma : List<PicchiForma>? = null,

    @SerializedName("rpm_salita")
    @Expose
    var rpmClimb : Int? = null,

    @SerializedName("sensori")
    @Expose
    var sensors : List<String>? = null,

    @SerializedName("strumenti")
    @Expose
    var tools: List<Tool>? = null,

    @SerializedName("tempo_inizio_stagione")
    @Expose
    var startTimeSeason: String? = null

)
