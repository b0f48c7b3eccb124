/*
 * Gson-mapped model of a previous session's analytics response, holding summary averages and
 * maxima, recorded samples, heart zones, sensor flags and a forecast. The nested types are used
 * only as parts of the top-level class.
 */
package com.galnenix.bikevo.outdoor.models.responses.analytics

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.QualityType

data class PrevSessionDetailsResponse(
    val powerAvg: Long,
    val hrAvg: Long,
    val speedAvg: Double,
    val powerMax: Long,
    val hrMax: Long,
    val speedMax: Double,
    val cadenceAvg: Long,
    val cadenceMax: Long,
    val duration: Long,
    val motivationalMsg: String,
    val score: Long,
    val distance: Double,
    val activity: String,
    val datetime: String,
    val filename: String,
    val qualities: List<QualityType>?,
    val sensors: Sensors,
    val heartzones: List<GraphZone>,
    val forecast: Forecast,
    val data: List<GraphData>
) {
    /**
     * Every field is nullable, so a sample can lack any value; JSON keys must match these property
     * names exactly.
     */
    data class GraphData(
        val t: Long?,
        val p: Double?,
        val h: Double?,
        val c: Double?,
        val s: Double?,
        val d: Double?,
        val la: Double?,
        val lo: Double?
    )

    /**
     * SerializedName maps the short JSON keys s, c, p and h to readable property names.
     */
    data class Sensors(
        @SerializedName("s") val speed: Boolean,
        @SerializedName("c") val cadence: Boolean,
        @SerializedName("p") val power: Boolean,
        @SerializedName("h") val cardio: Boolean
    )

    data class GraphZone(
        val keyname: String,
        val min: Long,
        val max: Long,
        val color: String
    )

    /**
     * Either part may be absent; yAxis reuses the GraphZone shape.
     */
    data class Forecast(
        val yAxis: GraphZone?,
        val data: List<ForecastData>?
    )

    data class ForecastData(
        val min: Long,
        val max: Long,
        val duration: Long
    )
}
