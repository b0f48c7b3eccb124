/*
 * One chart point read by Gson, pairing an integer intensity with a fractional percentage.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("intensity")
    val intensity: Int,
    @SerializedName("percentage")
    val percentage: Double
)
