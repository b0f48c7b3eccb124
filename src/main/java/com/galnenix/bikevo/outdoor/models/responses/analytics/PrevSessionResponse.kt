/*
 * Pairs year-and-months activity entries with session records reused from the external-files
 * response model.
 */
package com.galnenix.bikevo.outdoor.models.responses.analytics

import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse

data class PrevSessionResponse(
    val activities: List<SessionActivity>,
    val sessions: List<CheckExternalFilesResponse.Session>
) {

    /**
     * Groups month values under one year; months are plain integers with no range check here.
     */
    data class SessionActivity(
        val year: Int,
        val months: List<Int>
    )
}
