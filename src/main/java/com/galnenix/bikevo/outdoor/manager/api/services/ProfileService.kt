/*
 * Declares the Retrofit endpoints for the user profile. /api/v3.0/profile is read, created,
 * updated or deleted by HTTP verb, myprofile is a separate read, and two form posts to one asp
 * path save personal data and the password.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.models.responses.userprofile.UserProfileResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProfileService {
    /**
     * Sends DELETE with onboarding and stagione as true or false query values. The header map is
     * added to this request only, so callers supply the headers on every call.
     */
    @DELETE("/api/v3.0/profile")
    suspend fun deleteSeason(
        @Query("onboarding") onBoarding: Boolean,
        @Query("stagione") season: Boolean,
        @HeaderMap headers: Map<String, String>
    ): NetworkResponse<Any, ErrorResponse>

    @GET("/api/v3.0/myprofile")
    suspend fun getMyProfile(@Query("lingua") lang: String): NetworkResponse<MyProfileResponse, ErrorResponse>

    @GET("/api/v3.0/profile")
    suspend fun getProfile(@Query("lingua") lang: String): NetworkResponse<UserProfileResponse, ErrorResponse>

    /**
     * The whole profile travels as one string in the form field data, so callers serialize it
     * first. PUT returns the updated profile, while the POST below returns only a BaseResponse.
     */
    @FormUrlEncoded
    @PUT("/api/v3.0/profile")
    suspend fun updateProfile(@Field("data") data: String): NetworkResponse<UserProfileResponse, ErrorResponse>

    @FormUrlEncoded
    @POST("/api/v3.0/profile")
    suspend fun createProfile(@Field("data") data: String): NetworkResponse<BaseResponse, ErrorResponse>

    /**
     * updateUserPwd posts to this same path with only password and token_app, so the two calls
     * differ only in the form fields they send.
     */
    @FormUrlEncoded
    @POST("asp/api/v1.5/API-USER-dati_profilo-SAVE.asp")
    suspend fun updateProfilePersonalData(
        @Field("nome") name: String,
        @Field("cognome") surname: String,
        @Field("sesso") gender: Boolean,
        @Field("data_di_nascita") birthDay: String,
        @Field("nazione") country: String,
        @Field("token_app") token: String
    ): NetworkResponse<UserProfileResponse, ErrorResponse>

    @FormUrlEncoded
    @POST("asp/api/v1.5/API-USER-dati_profilo-SAVE.asp")
    suspend fun updateUserPwd(
        @Field("password") pwd: String,
        @Field("token_app") token: String
    ): NetworkResponse<UserProfileResponse, ErrorResponse>
}
