/*
 * Gson-mapped profile of six values where each @SerializedName pins the JSON key, so renaming a
 * property keeps the wire format.
 */
package com.galnenix.bikevo.outdoor.models.requests.training

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("dateBirth")
    val dateBirth: String,
    @SerializedName("gender")
    val gender: Boolean,
    @SerializedName("height")
    val height: Int,
    @SerializedName("pedal")
    val pedal: Int,
    @SerializedName("weight")
    val weight: Int,
    @SerializedName("wheelCircumference")
    val wheelCircumference: Int
)
