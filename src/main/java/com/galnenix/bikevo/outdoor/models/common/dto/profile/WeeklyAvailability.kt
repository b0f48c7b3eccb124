/*
 * Holds two integers, h and m, matched to JSON keys by name.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

data class WeeklyAvailability
(
    val h: Int,
    val m: Int
)
