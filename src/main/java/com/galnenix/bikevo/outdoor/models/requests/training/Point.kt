/*
 * Holds one entry of EvaluationTestRequest's points list as a Gson-mapped data class, and each
 * JSON key equals its property name.
 */
package com.galnenix.bikevo.outdoor.models.requests.training

import com.google.gson.annotations.SerializedName

/**
 * Every value is a non-null Int except t, which is a Long.
 */
data class Point(
    @SerializedName("c")
    val c: Int,
    @SerializedName("d")
    val d: Int,
    @SerializedName("el")
    val el: Int,
    @SerializedName("h")
    val h: Int,
    @SerializedName("la")
    val la: Int,
    @SerializedName("lo")
    val lo: Int,
    @SerializedName("p")
    val p: Int,
    @SerializedName("s")
    val s: Int,
    @SerializedName("t")
    val t: Long
)
