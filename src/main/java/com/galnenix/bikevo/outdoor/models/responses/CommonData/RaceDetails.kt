/*
 * Id and title pair used by Pt for both its raceDuration and targetType lists.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class RaceDetails(
    val id: Int,
    val title: String
)
