/*
 * Unlike Point and Sensors, these properties carry no @SerializedName, so under default Gson
 * naming the property names themselves become the JSON keys.
 */
package com.galnenix.bikevo.outdoor.models.requests.training.cptest

import com.galnenix.bikevo.outdoor.models.requests.training.Point
import com.galnenix.bikevo.outdoor.models.requests.training.Sensors

/**
 * Nests Lap, Point and Sensors objects, and only testTime is a Long among the numbers.
 */
data class EvaluationTestRequest(
    val altezza: Int,
    val circonferenza_ruota: Int,
    val laps: List<Lap>,
    val lingua: String,
    val pedivella: Int,
    val peso: Int,
    val id_ciclo: String,
    val points: List<Point>,
    val sensors: Sensors,
    val testTime: Long,
    val timezone: Int,
    val tipo_test: String
)
