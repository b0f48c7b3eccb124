/*
 * Pairs each training quality with its display label; SerializedName, where present, sets the JSON
 * string.
 */
package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Types of quality used in app
 */
enum class QualityType(val qualityLabel: String) {
    @SerializedName("--")
    GENERIC         ("--"),
    PL              ("PL"),
    RL              ("RL"),
    AERO            ("AE"),
    /**
     * Gson reads LNT or LENTO as this constant and writes LNT.
     */
    @SerializedName(value = "LNT", alternate = ["LENTO"])
    LNT             ("LNT"),
    AL              ("AL"),
    R               ("R"),
    @SerializedName(value = "FS", alternate = ["FE"])
    FS              ("FS"),
    RIP             ("RIP"),
    @SerializedName("")
    UNKNOWN         ("")

}
