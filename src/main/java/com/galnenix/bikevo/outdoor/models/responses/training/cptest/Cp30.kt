/*
 * Immutable value holding integer cadence, hr and power plus a Double speed.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.cptest

data class Cp30(
    val cadence: Int,
    val hr: Int,
    val power: Int,
    val speed: Double
)
