/*
 * Declares the Retrofit endpoints for past sessions: listing them, fetching one session's detail,
 * and requesting an export. Each call suspends and returns a NetworkResponse that holds either the
 * success body or an ErrorResponse.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionDetailsResponse
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyticsService {
    @GET("/api/v3.0/prevsessiondetail")
    suspend fun previousSessionDetails(
        @Query("lingua") lang: String,
        @Query("fileid") id: String,
        @Query("fulldata") fullData: Boolean
    ): NetworkResponse<PrevSessionDetailsResponse, ErrorResponse>

    /**
     * The success type is Any, so callers get no typed fields back from an export request.
     */
    @GET("/api/v3.0/prevsessionexport")
    suspend fun previousSessionExport(
        @Query("lingua") lang: String,
        @Query("activityId") id: String,
        @Query("platform") platform: String,
        @Query("exportType") exportType: String,
        @Query("email") email: String
    ): NetworkResponse<Any, ErrorResponse>

    @GET("/api/v3.0/prevsessions")
    suspend fun previousSessions(
        @Query("lingua") lang: String,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): NetworkResponse<PrevSessionResponse, ErrorResponse>
}
