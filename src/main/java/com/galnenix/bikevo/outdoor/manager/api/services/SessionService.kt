/*
 * Declares the Retrofit endpoints for sign-in, sign-up and login checks, and for season and
 * fitness-peak queries. The /api/v3.0 calls take query parameters and, mostly, a per-request
 * header map. The asp calls post form fields, and those that need a session pass it as token_app.
 * Every call suspends and returns a NetworkResponse with ErrorResponse as the error type.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.session.FitnessPeakResponse
import com.galnenix.bikevo.outdoor.models.responses.session.FormPeaksResponse
import com.galnenix.bikevo.outdoor.models.responses.session.PeakLimitResponse
import com.galnenix.bikevo.outdoor.models.responses.session.SignInResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionService {

    /**
     * Returns PeakLimitResponse, the same type as getSecundaryFitnessPeak, but this call also
     * sends lingua.
     */
    @GET("/api/v3.0/checkseason")
    suspend fun checkSeason(
        @Query("beginSeason") startDate: String,
        @Query("endSeason") endDate: String,
        @HeaderMap headers: Map<String, String>,
        @Query("lingua") language: String
    ): NetworkResponse<PeakLimitResponse, ErrorResponse>

    /**
     * The dates are form-encoded exactly as given, and nothing here checks their format, so
     * callers must send the format the server expects.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("asp/api/v1.5/API-USER-dati_allenamento_periodi_top_forma-CHECK.asp")
    suspend fun getFormPeaks(
        @Field("inizio_allenamento") startingDate: String,
        @Field("fine_allenamento") finalDate: String,
        @Field("token_app") token: String
    ): NetworkResponse<FormPeaksResponse, ErrorResponse>

    /**
     * numberOfPeaks is sent as numeroPicchi, and the reply is a list of FitnessPeakResponse rather
     * than the single PeakLimitResponse of the peaklimit call.
     */
    @GET("/api/v3.0/fitnesspeak")
    suspend fun getMainFitnessPeak(
        @Query("beginSeason") startDate: String,
        @Query("endSeason") endDate: String,
        @Query("numeroPicchi") numberOfPeaks: Int,
        @HeaderMap headers: Map<String, String>
    ): NetworkResponse<List<FitnessPeakResponse>, ErrorResponse>

    @GET("/api/v3.0/peaklimit")
    suspend fun getSecundaryFitnessPeak(
        @Query("beginSeason") startDate: String,
        @Query("endSeason") endDate: String,
        @HeaderMap headers: Map<String, String>
    ): NetworkResponse<PeakLimitResponse, ErrorResponse>

    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("asp/api/v1.5/API-USER-login.asp")
    suspend fun signIn(
        @Field("user") user: String,
        @Field("password") password: String,
        @Field("lingua") language: String
    ): NetworkResponse<SignInResponse, ErrorResponse>

    /**
     * gender and newsletter are form-encoded as the text true or false. Success yields only a
     * BaseResponse, not a SignInResponse, so signing in is a separate call.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("asp/api/v1.5/API-registrazione.asp")
    suspend fun signUp(
        @Field("nome") firstName: String,
        @Field("cognome") lasName: String,
        @Field("email") email: String,
        @Field("nazione") country: String,
        @Field("password") password: String,
        @Field("sesso") gender: Boolean,
        @Field("data_anagrafica") birthDay: String,
        @Field("newsletter") newsletter: Boolean,
        @Field("lingua") language: String
    ): NetworkResponse<BaseResponse, ErrorResponse>

    /**
     * Returns the same SignInResponse type as signIn, but takes an existing token_app instead of
     * credentials, plus a per-call header map.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("asp/api/v1.5/API-USER-login-CHECK.asp")
    suspend fun userLoginCheck(
        @Field("token_app") token: String,
        @HeaderMap headers: Map<String, String>
    ): NetworkResponse<SignInResponse, ErrorResponse>
}
