/*
 * Models a Gson-read payload that combines session summaries with one training-table block of
 * dates and volumes.
 */
package com.galnenix.bikevo.outdoor.models.responses.garminconnect

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.QualityType
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse

data class CheckExternalFilesResponse(
    val sessions: List<Session>,
    val trainingTable: TrainingTable,
) {
    /**
     * Gson maps the JSON keys totaltime, qualita and piattaforma onto the renamed properties,
     * while the rest use their own names; hideDetail alone is declared nullable.
     */
    data class Session(
        val motivationalMsg: String,
        val title: String,
        val id: String,
        val date: String,
        val recordingDate: String,
        val indoor: Boolean,
        @SerializedName("totaltime")
        val totalTime: Long,
        val km: Double,
        val kmh: Double,
        val poweravg: Long,
        val hravg: Long,
        val score: Long,
        @SerializedName("qualita")
        val qualities: List<QualityType>,
        val sessionId: Long,
        @SerializedName("piattaforma")
        val platform: String,
        val reccomendedTime: Long,
        val hideDetail: Boolean?,
    )

    /**
     * Dates stay raw strings with no parsing here; volumes reuse the Volume type from the
     * training-volumes response.
     */
    data class TrainingTable(
        val enabled: Boolean,
        val showSwitch: Boolean,
        val startDate: String,
        val endDate: String,
        val idMicrocycle: Long,
        val volumes: List<TrainingVolumesResponse.Volume>,
    )
}
