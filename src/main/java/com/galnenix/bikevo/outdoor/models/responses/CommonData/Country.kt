/*
 * One country entry with id and label; code is nullable and may be absent.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class Country(
    val id: String,
    val label: String,
    val code: String?
)
