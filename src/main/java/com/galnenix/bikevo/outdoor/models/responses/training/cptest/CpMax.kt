/*
 * Third reading type with the same cadence, hr, power and speed fields.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.cptest

data class CpMax(
    val cadence: Int,
    val hr: Int,
    val power: Int,
    val speed: Double
)
