/*
 * Declares the Retrofit calls for microcycle feedback. One fetches the feedback view details
 * through a form-encoded asp path, and the other saves feedback sent as a request body.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback.SaveFeedbackMicrocycleRequest
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.microcycle.feedback.FeedbackMicrocycleViewInfoResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MicrocycleService {
    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the /api/v3.0 paths resolve from the host root. token_app goes in the form body, and
     * lingua stays in the query string.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("asp/api/v1.5/API-tipo_conferme_esecuzione_allenamento-LISTA.asp")
    suspend fun getFeedbackViewDetails(
        @Query("lingua") lingua: String,
        @Field("token_app") token: String
    ): NetworkResponse<FeedbackMicrocycleViewInfoResponse, ErrorResponse>

    @POST("/api/v3.0/microcyclesave")
    suspend fun setFeedbackMicroCycle(
        @Query("lingua") lingua: String,
        @Body input: SaveFeedbackMicrocycleRequest
    ): NetworkResponse<BaseResponse, ErrorResponse>
}
