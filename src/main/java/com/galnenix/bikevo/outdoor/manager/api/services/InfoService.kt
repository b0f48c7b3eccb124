/*
 * Declares one parameterless Retrofit GET that returns common data as a CommonDataResponse, or an
 * ErrorResponse, inside NetworkResponse.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.CommonData.CommonDataResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import retrofit2.http.GET

interface InfoService {
    @GET("/api/v3.0/commondata")
    suspend fun commonData(): NetworkResponse<CommonDataResponse, ErrorResponse>
}
