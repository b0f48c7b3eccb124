package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Type of response can have the api services
 */
enum class ResponseState {
    /**
     * Gson maps the backend string "ERRORE" to ERROR.
     */
    @SerializedName("ERRORE")
    ERROR,
    @SerializedName("OK")
    OK,
    @SerializedName("NOTEST")
    NOTEST
}
