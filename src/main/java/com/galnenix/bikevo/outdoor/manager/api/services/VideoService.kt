/*
 * Declares one Retrofit GET whose whole target comes from the url argument at call time,
 * overriding the base URL. It returns the video configuration response type.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.video.GetVimeoVideoConfigResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoService {
    @GET
    suspend fun getVideoConfig(@Url url: String): NetworkResponse<GetVimeoVideoConfigResponse, ErrorResponse>
}
