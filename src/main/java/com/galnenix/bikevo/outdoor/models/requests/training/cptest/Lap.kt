/*
 * Pairs a reason String with a Long time for each entry of EvaluationTestRequest.laps.
 */
package com.galnenix.bikevo.outdoor.models.requests.training.cptest

data class Lap(
    val reason: String,
    val time: Long
)
