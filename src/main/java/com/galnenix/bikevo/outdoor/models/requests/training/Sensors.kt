/*
 * Carries four String values for EvaluationTestRequest's sensors field, and JSON keys match the
 * property names.
 */
package com.galnenix.bikevo.outdoor.models.requests.training

import com.google.gson.annotations.SerializedName

data class Sensors(
    @SerializedName("c")
    val c: String,
    @SerializedName("h")
    val h: String,
    @SerializedName("p")
    val p: String,
    @SerializedName("s")
    val s: String
)
