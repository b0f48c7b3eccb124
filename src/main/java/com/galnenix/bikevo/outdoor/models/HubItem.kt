/*
 * Describes the JSON shape of a hub entry as read by Gson. Each HubItem nests a HubItemDetail,
 * which may hold microcycle and volume information and a list of charts, plus a SeasonInfo. None
 * of the classes hold logic except Volume's derived isTraining flag, so property names and
 * SerializedName keys must match the payload exactly. Several payload keys are Italian, and the
 * annotations map them to English property names.
 */
package com.galnenix.bikevo.outdoor.models

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.HubItemExtraType
import com.galnenix.bikevo.outdoor.models.enums.HubItemType
import com.galnenix.bikevo.outdoor.models.enums.QualityType
import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse

/**
 * When Gson builds these data classes reflectively, non-null types such as title or extra are not
 * enforced, so a missing key can still leave them null at runtime.
 */
data class HubItem(
    val title: String,
    val subtitle: String,
    val type: HubItemType?,
    val extra: HubItemDetail,
    val imageUrl: String,
    val url: String?,
    val order: Int,
    @SerializedName("season_info") val seasonInfo: SeasonInfo,
    val imageResource: Int?
) {
    data class HubItemDetail(
        val type: HubItemExtraType?,
        val expirationDate: String?,
        val subtitle: String?,
        val extra: HubItemDetailExtraInfo?,
        val charts: List<Chart>?,
        val imageUrl: String?,
        val url: String?,
        val order: Int?,
        val days: Int?,
        val testDate: String?,
        @SerializedName("idCycle") val idCycle: String?,
        @SerializedName("season_start_date") val seasonStartDate: String?,
    )

    /**
     * idMicrocycle accepts either id_microciclo or idMicrocycle. days is the only non-nullable
     * property in this class.
     */
    data class HubItemDetailExtraInfo(
        @SerializedName(value = "id_microciclo", alternate = ["idMicrocycle"])
        val idMicrocycle: Int?,
        @SerializedName("microciclo")
        val microcycle: List<Training>?,
        val enabled: Boolean?,
        val showSwitch: Boolean?,
        val startDate: String?,
        val endDate: String?,
        val days: Int,
        @SerializedName("idCycle")
        val idCycle: String?,
        val volumes: List<Volume>?,
    )

    /**
     * Italian keys map here: id_allenamento to trainingId, periodo, ciclo, data_inizio and
     * data_fine to the date strings, and qualita to qualities. Dates stay as unparsed strings.
     */
    data class Training(
        val id: Int,
        @SerializedName("id_allenamento") val trainingId: Int,
        @SerializedName("periodo") val period: String,
        @SerializedName("ciclo") val cycle: Int,
        @SerializedName("data_inizio") val startDate: String,
        @SerializedName("data_fine") val endDate: String,
        @SerializedName("qualita") val qualities: List<Quality>
    )

    data class Quality(
        val id: Int,
        val label: String,
        @SerializedName("quantita") val quantity: Int,
        val date: String
    )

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
        @SerializedName("show_tick") val showTick: Boolean,
    ) {
        // Has no backing field, so it is recomputed on each read and never read from JSON. For
        // example, isTest false, isRace false and isRecovery true gives false.
        val isTraining: Boolean
            get() = !isTest && !isRace && !isRecovery
    }

    /**
     * sub_item may be absent, while the other chart keys are declared non-null.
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
        val data: List<ChartData>,
        val testDates: List<String>,
        val racesDates: List<String>,
        val peaks: List<Peak>,
        @SerializedName("macro_start_date") val macroStartDate: String,
        @SerializedName("macro_end_date") val macroEndDate: String,
        @SerializedName("training_sessions") val trainingSession: Int,
        @SerializedName("tipo_profilo") val tipoProfilo: String,
        @SerializedName("sub_item") val subItem: List<SubItem>?
    )

    /**
     * Each sub item carries its own ChartData series, begin and end date strings, and an
     * is_current flag.
     */
    data class SubItem(
        val data: List<ChartData>,
        @SerializedName("begin_date") val beginDate: String,
        @SerializedName("end_date") val endDate: String,
        val name: String,
        @SerializedName("is_current") val isCurrent: Boolean
    )

    data class ChartData(
        val type: String,
        val name: String,
        val color: String,
        val data: List<ChartValues>
    )

    data class ChartValues(
        val value: Int,
        val date: String,
    )

    data class Peak(
        val startDate: String,
        val endDate: String,
    )

    /**
     * Only daysRemain and startDateNewSeason are nullable. The two season flags are plain
     * booleans.
     */
    data class SeasonInfo(
        @SerializedName("is_first_season") val isFirstSeason: Boolean,
        @SerializedName("reset_season") val resetSeason: Boolean,
        @SerializedName("days_remain") val daysRemain: Int?,
        @SerializedName("start_date_new_season") val startDateNewSeason: String?
    )
}
