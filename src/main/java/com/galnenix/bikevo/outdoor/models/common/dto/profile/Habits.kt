/*
 * Gson data object for daily habits, mapped to the JSON keys in each SerializedName and nested in
 * OnBoarding.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults everywhere give Gson a no-arg constructor, so absent keys keep 0, or 10 for dailySteps.
 */
data class Habits(
    @Expose
    @SerializedName("litri_acqua")
    var litersOfWater: Int = 0,
    @Expose
    @SerializedName("numero_pasti")
    var numbersOfMeals: Int = 0,
    @Expose
    @SerializedName("ore_sonno")
    var hoursOfSleep: Int = 0,
    @Expose
    @SerializedName("passi_giornalieri")
    var dailySteps: Int = 10,
    @Expose
    @SerializedName("tipo_dieta")
    var dietType: String? = null
)
