/*
 * Gson model for a JSON object whose "tires" array lists each size as cm, mm, inch, etrto and
 * tireSize. Because inch is Any, Gson keeps whatever JSON type arrives for it.
 */
package com.galnenix.sensors.models.tires

import com.google.gson.annotations.SerializedName

data class Tires(
    @SerializedName("tires")
    val tires: List<Tire>
) {
    data class Tire(
        @SerializedName("cm")
        val cm: Int,
        @SerializedName("etrto")
        val etrto: String,
        @SerializedName("inch")
        val inch: Any,
        @SerializedName("mm")
        val mm: Int,
        @SerializedName("tireSize")
        val tireSize: String
    )
}
