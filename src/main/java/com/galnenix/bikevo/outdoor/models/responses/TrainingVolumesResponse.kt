/*
 * Holds the JSON payload for a training-volume item, which Gson parses into nested data classes.
 * The top-level response carries display fields and an optional details object. The details hold
 * charts with dated series, per-day volumes, distribution entries and a list of microcycles, each
 * with its own qualities. @SerializedName annotations bind properties to JSON keys that differ
 * from the Kotlin names. Gson fills fields by reflection, so a key missing from the JSON can leave
 * a non-null property holding null or zero instead of causing an error.
 */
package com.galnenix.bikevo.outdoor.models.responses

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.HubItem
import com.galnenix.bikevo.outdoor.models.enums.QualityType
import com.galnenix.bikevo.outdoor.models.enums.TrainingItemType
import com.galnenix.bikevo.outdoor.models.enums.TrainingVolumeType
import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse

/**
 * Top-level item: extra and imageResource may be null, and seasonInfo is read from the season_info
 * key.
 */
data class TrainingVolumesResponse(
    val title: String,
    val subtitle: String,
    val type: TrainingItemType,
    val extra: TrainingVolumesDetails?,
    val imageUrl: String,
    val url: String,
    val order: Int,
    @SerializedName("season_info")
    val seasonInfo: HubItem.SeasonInfo,
    val imageResource: Int?
) {
    /**
     * One point of a chart series, pairing an integer value with its date string.
     */
    data class ChartValues(
        val value: Int,
        val date: String
    )

    data class ChartData(
        val type: String,
        val name: String,
        val color: String,
        val data: List<ChartValues>
    )

    data class Peak(
        val startDate: String,
        val endDate: String
    )

    /**
     * A single chart: data, testDates, racesDates and peaks may each be null, and trainingSessions
     * comes from the training_sessions key.
     */
    data class Chart(
        val title: String,
        val isBlocked: Boolean,
        val weeks: Int,
        val order: Int,
        val startDate: String,
        val endDate: String,
        val maxValueY: Int,
        val minValueY: Int,
        val data: List<ChartData>?,
        val testDates: List<String>?,
        val racesDates: List<String>?,
        val peaks: List<Peak>?,
        @SerializedName("training_sessions")
        val trainingSessions: Int
    )

    /**
     * Per-day entry that keeps indoor and outdoor time as separate integers; session may be null.
     */
    data class Volume(
        val date: String,
        val title: String,
        val qualities: List<QualityType>,
        val isRace: Boolean,
        val isRecovery: Boolean,
        val isTest: Boolean,
        val timeIndoor: Int,
        val timeOutdoor: Int,
        val session: CheckExternalFilesResponse.Session?,
        val cta: Boolean,
        @SerializedName("show_tick")
        val showTick: Boolean
    )

    data class Distribution(
        val date: String,
        val qualities: List<QualityType>?,
        val isRace: Boolean,
        val isRecovery: Boolean
    )

    /**
     * idMicrocycle is read from either id_microciclo or idMicrocycle, and Gson writes it back
     * under id_microciclo.
     */
    data class TrainingVolumeDetailsExtraInfo(
        val days: Int,
        val testDate: String,
        val enabled: Boolean,
        val showSwitch: Boolean,
        @SerializedName("start_date_new_season")
        val startDateNewSeason: String,
        val startDate: String,
        val endDate: String,
        @SerializedName(value = "id_microciclo", alternate = ["idMicrocycle"])
        val idMicrocycle: Int,
        val idCycle: String,
        val volumes: List<Volume>,
        @SerializedName("microciclo")
        val microcycle: List<MicroCycle>
    )

    /**
     * Aggregate details: distribution is a non-null list, while type, extra, charts, days and
     * seasonStartDate may be null.
     */
    data class TrainingVolumesDetails(
        val type: TrainingVolumeType?,
        val extra: TrainingVolumeDetailsExtraInfo?,
        val charts: List<Chart>?,
        val totalDays: Int,
        val activeDays: Int,
        val restDays: Int,
        val days: Int?,
        val distribution: List<Distribution>,
        @SerializedName("season_start_date")
        val seasonStartDate: String?
    )

    data class MicroCycleQuality(
        val id: Int,
        val label: String,
        @SerializedName("quantita")
        val quantity: Int,
        val date: String,
        @SerializedName("quality_ids")
        val qualityIds: List<Int>,
        val enable: Boolean,
        val title: String
    )

    /**
     * Each microcycle lists its qualities as MicroCycleQuality entries read from the qualita key.
     */
    data class MicroCycle(
        val id: Int,
        @SerializedName("id_allenamento")
        val idWorkout: Int,
        @SerializedName("periodo")
        val period: String,
        @SerializedName("ciclo")
        val cycle: Int,
        @SerializedName("data_inizio")
        val startDate: String,
        @SerializedName("data_fine")
        val endDate: String,
        @SerializedName("qualita")
        val qualities: List<MicroCycleQuality>
    )
}
