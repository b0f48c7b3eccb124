/*
 * Groups profile answers into one Gson data object, where each property maps through
 * SerializedName to a JSON key. @Expose keeps each property in use when Gson is set to skip
 * unannotated fields. Nested PhysicalData, Tool lists and Habits are parsed into their own types
 * in the same pass. Every property is mutable and nullable, so callers can fill it in stages and
 * must null-check each value.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so Kotlin generates a no-arg constructor and keys missing from
 * the JSON stay null instead of failing.
 */
data class OnBoarding(
    @Expose
    @SerializedName("tipo_vita")
    var lifeStyle: String? = null,
    @Expose
    @SerializedName("anni_in_bici")
    var yearOnTheBike: String? = null,
    @Expose
    @SerializedName("dati_fisici")
    var physicalData: PhysicalData? = null,
    @Expose
    @SerializedName("esegui_test")
    var runTest: Boolean? = null,
    @Expose
    @SerializedName("km_prec_stagione")
    var kmPrevSeason: String? = null,
    @Expose
    @SerializedName("km_totali_inseriti")
    var totalKmInserted: Int? = null,
    @Expose
    @SerializedName("luogo_allenamento")
    var trainingPlace: String? = null,
    @Expose
    @SerializedName("luogo_test")
    var testPlace: String? = null,
    @Expose
    @SerializedName("rpm_salita")
    var rpmClimb: Int? = null,
    @Expose
    @SerializedName("rpm_salita_inserite")
    var rpmSalitaInserite: Int? = null,
    @Expose
    @SerializedName("rpm_scelte")
    var rpmChoices: String? = null,
    @Expose
    @SerializedName("sensori")
    var sensors: MutableList<String>? = null,
    @Expose
    @SerializedName("strumenti")
    var tools: MutableList<Tool>? = null,
    @Expose
    @SerializedName("tempo_inizio_stagione")
    var startTimeSeason: String? = null,
    @Expose
    @SerializedName("abitudini")
    var habits: Habits? = null,
    @Expose
    @SerializedName("attivita_gestite")
    var activities: MutableList<String?>? = null,
    @Expose
    @SerializedName("attivita_gestite_altro")
    var otherActivities: String? = null,
    @Expose
    @SerializedName("quantita_esercizio")
    var physicalActivityType: String? = null
)
