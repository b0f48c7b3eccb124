/*
 * Groups the three readings with an integer test id, a date kept as text, and deletion and
 * power-alert flags.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.cptest

data class CpTestRecapResponse(
    val canDelete: Boolean,
    val cp30: Cp30,
    val cp360: Cp360,
    val cpMax: CpMax,
    val idTest: Int,
    val showAlertPower: Boolean,
    val testDate: String,
    val userType: String
)
