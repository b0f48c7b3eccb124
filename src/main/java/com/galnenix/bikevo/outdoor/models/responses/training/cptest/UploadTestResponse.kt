/*
 * Carries message, status, a test_id and a power-alert flag; only userType is nullable.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.cptest

data class UploadTestResponse(
    val message: String,
    val showAlertPower: Boolean,
    val status: String,
    val test_id: Int,
    val userType: String?
)
