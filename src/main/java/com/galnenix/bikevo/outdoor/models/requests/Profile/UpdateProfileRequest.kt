/*
 * Gson-mapped request body carrying a user's edited profile details along with the app token.
 */
package com.galnenix.bikevo.outdoor.models.requests.Profile

import com.google.gson.annotations.SerializedName

/**
 * Only tokenApp and dataDiNascita get snake_case JSON keys; the other fields serialize under their
 * Kotlin names.
 */
data class UpdateProfileRequest(
    @SerializedName(value = "token_app")
    val tokenApp:String,
    val nome:String,
    val cognome:String,
    @SerializedName(value = "data_di_nascita")
    val dataDiNascita:String,
    val nazione:Int,
    val sesso:Boolean
)
