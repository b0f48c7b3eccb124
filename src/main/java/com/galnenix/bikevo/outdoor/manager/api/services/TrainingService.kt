/*
 * Declares the Retrofit endpoints for workouts, training tables and critical-power tests. These
 * cover fetching a workout or table, checking and saving external files, exporting and summarizing
 * tests, and uploading tests and workouts. The uploads and the external-file save send one
 * pre-serialized string in the form field data, while the reads pass query parameters.
 */
package com.galnenix.bikevo.outdoor.manager.api.services

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.CpTestRecapResponse
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.UploadTestResponse
import com.galnenix.bikevo.outdoor.models.responses.training.trainingtables.TrainingTablesResponse
import com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout.UploadWorkoutResponse
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Training
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface TrainingService {
    @GET("/api/v3.0/checkexternalfiles")
    suspend fun checkExternalFiles(
        @Query("lingua") language: String
    ): NetworkResponse<CheckExternalFilesResponse, ErrorResponse>

    /**
     * exportType and email are plain strings, and this export reuses UploadTestResponse as its
     * success type.
     */
    @GET("/api/v3.0/cptestexport")
    suspend fun cpTestExport(
        @Query("testid") testId: String,
        @Query("exportType") exportType: String,
        @Query("email") email: String,
        @Query("lingua") language: String
    ): NetworkResponse<UploadTestResponse, ErrorResponse>

    /**
     * Unlike cpTestExport, which takes a String testid, this call takes the test id as an Int
     * under the query key id.
     */
    @GET("/api/v3.0/cptestrecap")
    suspend fun cpTestRecap(
        @Query("id") cptestId: Int,
        @Query("lingua") language: String
    ): NetworkResponse<CpTestRecapResponse, ErrorResponse>

    /**
     * The success body is the Training model itself rather than a separate response wrapper type.
     */
    @GET("/api/v3.0/getworkout")
    suspend fun getWorkout(
        @Query("workoutDate") date: String,
        @Query("lingua") language: String,
        @Query("indoor") indoor: Boolean
    ): NetworkResponse<Training, ErrorResponse>

    /**
     * The success type is Any, so callers get no typed body from this save.
     */
    @FormUrlEncoded
    @POST("/api/v3.0/updateexternalsvcfiles")
    suspend fun saveGarminAssociation(
        @Field("data") data: String
    ): NetworkResponse<Any, ErrorResponse>

    /**
     * The relative asp path resolves under the base URL's path. download, data_selezionata and
     * data_attuale are sent as the strings given, and indoor is sent as the text true or false.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("asp/api/v1.5/API-USER-dati_allenamento-TABELLE.asp")
    suspend fun sendTrainingTableData(
        @Field("token_app") token: String,
        @Field("download") fileType: String,
        @Field("lingua") language: String,
        @Field("indoor") isInDoor: Boolean,
        @Field("data_selezionata") selectedDate: String,
        @Field("data_attuale") actualDate: String
    ): NetworkResponse<BaseResponse, ErrorResponse>

    /**
     * currentTime is a Long and timezone an Int, matching the HubService calls, and headers come
     * from the per-call map.
     */
    @GET("/api/v3.0/trainingTables")
    suspend fun trainingTables(
        @Query("lingua") language: String,
        @Query("indoor") isIndoor: Boolean,
        @Query("currentTime") currentTime: Long,
        @Query("timezone") timeZone: Int,
        @HeaderMap headers: Map<String, String>
    ): NetworkResponse<TrainingTablesResponse, ErrorResponse>

    /**
     * The test arrives already serialized in data, and success returns UploadTestResponse, the
     * same type cpTestExport uses.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/api/v3.0/cptestsave")
    suspend fun uploadTest(
        @Field("data") data: String
    ): NetworkResponse<UploadTestResponse, ErrorResponse>

    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/api/v3.0/uploadworkout")
    suspend fun uploadWorkout(
        @Field("data") data: String
    ): NetworkResponse<UploadWorkoutResponse, ErrorResponse>

}
