/*
 * Holds the server's reply after a workout is uploaded, read by Gson from the JSON keys named in
 * each SerializedName annotation.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.QualityType

/**
 * Every property is read-only and non-null. Each JSON key is pinned by its SerializedName, so a
 * property can be renamed without changing the wire format, and qualita becomes a list of
 * QualityType values.
 */
data class UploadWorkoutResponse(
    @SerializedName("date")
    val date: String,
    @SerializedName("hravg")
    val hravg: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("indoor")
    val indoor: Boolean,
    @SerializedName("km")
    val km: Double,
    @SerializedName("kmh")
    val kmh: Double,
    @SerializedName("motivationalMsg")
    val motivationalMsg: String,
    @SerializedName("poweravg")
    val poweravg: Int,
    @SerializedName("qualita")
    val qualita: List<QualityType>,
    @SerializedName("score")
    val score: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("totaltime")
    val totaltime: Long
)
