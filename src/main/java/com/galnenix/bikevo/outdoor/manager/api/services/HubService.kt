/*
 * Declares the two Retrofit GET endpoints behind the hub data. Both send the client's current time
 * and time zone as query parameters and return lists wrapped in NetworkResponse.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.HubItem
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HubService {
    /**
     * The "en" default applies only when a Kotlin caller omits lang; lingua is non-null, so it is
     * sent on every call.
     */
    @GET("/api/v3.0/hubpage")
    suspend fun hubPage(
        @Query("lingua") lang: String = "en",
        @Query("currentTime") currentTime: Long,
        @Query("timezone") timeZone: Int
    ): NetworkResponse<List<HubItem>, ErrorResponse>

    @GET("/api/v3.0/trainingVolumes")
    suspend fun trainingItems(
        @Query("lingua") lang: String,
        @Query("currentTime") currentTime: Long,
        @Query("timezone") timeZone: Int
    ): NetworkResponse<List<TrainingVolumesResponse>, ErrorResponse>
}
