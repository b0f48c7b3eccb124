/*
 * Mirrors Cp30's fields, but generated equality never matches across the two types.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.cptest

data class Cp360(
    val cadence: Int,
    val hr: Int,
    val power: Int,
    val speed: Double
)
