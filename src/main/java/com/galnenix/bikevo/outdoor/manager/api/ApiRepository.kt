/*
 * Exposes each backend call as a suspend function that picks one of two Retrofit instances from a
 * single shared ApiWorker, builds the matching service interface with create() on every call and
 * forwards its arguments in the service's positional order. Results come back as NetworkResponse
 * values carrying either the typed body or an ErrorResponse, produced by the call adapter that
 * ApiWorker installs. Some calls send the access token as an explicit Bearer header map built by
 * getHeaders, and some pass the raw token as a plain argument. The rest rely only on the token
 * that ApiWorker's interceptor reads from stored preferences. No state is kept here beyond the
 * worker, so calls may run in any order.
 */
package com.galnenix.bikevo.outdoor.manager.api

import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.manager.api.services.AnalyticsService
import com.galnenix.bikevo.outdoor.manager.api.services.HubService
import com.galnenix.bikevo.outdoor.manager.api.services.InfoService
import com.galnenix.bikevo.outdoor.manager.api.services.MicrocycleService
import com.galnenix.bikevo.outdoor.manager.api.services.ProfileService
import com.galnenix.bikevo.outdoor.manager.api.services.SessionService
import com.galnenix.bikevo.outdoor.manager.api.services.TrainingService
import com.galnenix.bikevo.outdoor.manager.api.services.VideoService
import com.galnenix.bikevo.outdoor.models.HubItem
import com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback.SaveFeedbackMicrocycleQualityRequestItem
import com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback.SaveFeedbackMicrocycleRequest
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse
import com.galnenix.bikevo.outdoor.models.responses.CommonData.CommonDataResponse
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionDetailsResponse
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionResponse
import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse
import com.galnenix.bikevo.outdoor.models.responses.microcycle.feedback.FeedbackMicrocycleViewInfoResponse
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.models.responses.session.FitnessPeakResponse
import com.galnenix.bikevo.outdoor.models.responses.session.FormPeaksResponse
import com.galnenix.bikevo.outdoor.models.responses.session.PeakLimitResponse
import com.galnenix.bikevo.outdoor.models.responses.session.SignInResponse
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.CpTestRecapResponse
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.UploadTestResponse
import com.galnenix.bikevo.outdoor.models.responses.training.trainingtables.TrainingTablesResponse
import com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout.UploadWorkoutResponse
import com.galnenix.bikevo.outdoor.models.responses.userprofile.UserProfileResponse
import com.galnenix.bikevo.outdoor.models.responses.video.GetVimeoVideoConfigResponse
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Training
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

object ApiRepository {

    /**
     * Single worker for the whole process; its clients are built lazily, so the first call through
     * either one pays for creating the OkHttp and Retrofit setup.
     */
    private val apiWorker: ApiWorker = ApiWorker()

    suspend fun signIn(user: String, password: String, language: String): NetworkResponse<SignInResponse, ErrorResponse> {
        // Goes through apiAspClient, the second Retrofit instance; which client each method uses
        // is fixed here, so moving a call between apiClient and apiAspClient changes the host it
        // reaches unless the system property overrides both.
        return apiWorker.apiAspClient.create(SessionService::class.java).signIn(user, password, language)
    }

    suspend fun signUp(
        firstName: String,
        lasName: String,
        email: String,
        country: String,
        password: String,
        gender: Boolean,
        birthDay: String,
        newsletter: Boolean,
        language: String
    ): NetworkResponse<out BaseResponse, ErrorResponse> {
        // All arguments are forwarded positionally; most are Strings, so reordering either this
        // list or the service parameters would still compile and send wrong values without
        // warning.
        return apiWorker.apiAspClient.create(SessionService::class.java).signUp(
            firstName,
            lasName,
            email,
            country,
            password,
            gender,
            birthDay,
            newsletter,
            language)
    }

    /**
     * Uses apiAspClient and sends the token as a plain argument rather than a header, unlike the
     * other peak calls below.
     */
    suspend fun getPeaksOfForm(
        startingDate: String,
        finalDate: String,
        accessToken: String
    ): NetworkResponse<FormPeaksResponse, ErrorResponse> =
        apiWorker.apiAspClient.create(SessionService::class.java).getFormPeaks(
            startingDate,
            finalDate,
            accessToken)

    /**
     * numberOfPeaks defaults to 1 but sits before accessToken, so callers that omit it must pass
     * accessToken by name.
     */
    suspend fun getPrincipalPeakOfForm(
        startingDate: String,
        finalDate: String,
        numberOfPeaks: Int = 1,
        accessToken: String
    ): NetworkResponse<out List<FitnessPeakResponse>, ErrorResponse> {
        // Unlike getPeaksOfForm, this call uses apiClient and sends the token as an Authorization
        // header map rather than as a plain argument.
        return apiWorker.apiClient.create(SessionService::class.java).getMainFitnessPeak(
            startingDate,
            finalDate,
            numberOfPeaks,
            getHeaders(accessToken)
        )
    }

    suspend fun getSecondaryPeakOfForm(
        startingDate: String,
        finalDate: String,
        accessToken: String
    ): NetworkResponse<PeakLimitResponse, ErrorResponse> {
        return apiWorker.apiClient.create(SessionService::class.java)
            .getSecundaryFitnessPeak(startingDate, finalDate, getHeaders(accessToken))
    }

    /**
     * Same client and header handling as getSecondaryPeakOfForm, with language passed after the
     * headers.
     */
    suspend fun checkSeason(
        startingDate: String,
        finalDate: String,
        accessToken: String,
        language: String
    ): NetworkResponse<PeakLimitResponse, ErrorResponse> {
        return apiWorker.apiClient.create(SessionService::class.java)
            .checkSeason(startingDate, finalDate, getHeaders(accessToken),language)
    }

    /**
     * Language comes from LocaleUtils at call time rather than from a parameter, unlike most calls
     * here.
     */
    suspend fun getProfile(): NetworkResponse<UserProfileResponse, ErrorResponse> =
        apiWorker.apiClient.create(ProfileService::class.java).getProfile(LocaleUtils.getLanguage())

    /**
     * The profile arrives already serialized as a JSON string; out BaseResponse lets the service
     * declare any BaseResponse subtype as its body.
     */
    suspend fun createProfile(jsonUserProfile: String): NetworkResponse<out BaseResponse, ErrorResponse> =
        apiWorker.apiClient.create(ProfileService::class.java).createProfile(jsonUserProfile)

    suspend fun updateProfile(jsonUserProfile: String): NetworkResponse<UserProfileResponse, ErrorResponse> =
        apiWorker.apiClient.create(ProfileService::class.java).updateProfile(jsonUserProfile)

    suspend fun updateProfilePersonalData(
        name: String,
        surname: String,
        gender: Boolean,
        birthDay: String,
        country: String,
        token: String
    ): NetworkResponse<UserProfileResponse, ErrorResponse> =
        apiWorker.apiAspClient.create(ProfileService::class.java)
            .updateProfilePersonalData(name, surname, gender, birthDay, country, token)

    /**
     * The new password and token are sent as given; no check is done here.
     */
    suspend fun updateUserPassword(
        pwd: String,
        token: String
    ): NetworkResponse<UserProfileResponse, ErrorResponse> =
        apiWorker.apiAspClient.create(ProfileService::class.java).updateUserPwd(pwd, token)

    /**
     * Both boolean flags are always sent as true; the success body type is left open as Any?.
     */
    suspend fun deleteSeasonAndProfile(token: String): NetworkResponse<out Any?, ErrorResponse> =
        apiWorker.apiClient.create(ProfileService::class.java)
            .deleteSeason(true, true, getHeaders(token))

    suspend fun userLoginCheck(token: String): NetworkResponse<SignInResponse, ErrorResponse> {
        // Builds the same Bearer header as getHeaders inline, and the raw token is also passed as
        // the first argument.
        val authorizationHeader = HashMap<String, String>().apply {
            put("Authorization", "Bearer $token")
        }

        return apiWorker.apiAspClient.create(SessionService::class.java).userLoginCheck(token, authorizationHeader)
    }

    /**
     * currentTime and timezone are forwarded unchanged, so their units are whatever the caller and
     * service agree on.
     */
    suspend fun trainingItems(
        language: String,
        currentTime: Long,
        timezone: Int
    ): NetworkResponse<out List<TrainingVolumesResponse>, ErrorResponse> {
        return apiWorker.apiClient.create(HubService::class.java).trainingItems(language, currentTime, timezone)
    }

    suspend fun hubPage(
        language: String,
        currentTime: Long,
        timezone: Int
    ): NetworkResponse<out List<HubItem>, ErrorResponse> {
        return apiWorker.apiClient.create(HubService::class.java).hubPage(language, currentTime, timezone)
    }

    /**
     * Takes no token or language; any Authorization header is added only by the interceptor from
     * the stored token.
     */
    suspend fun getCommonData(): NetworkResponse<CommonDataResponse, ErrorResponse> =
        apiWorker.apiClient.create(InfoService::class.java).commonData()

    /**
     * language goes first, then isIndoor, with the header map last, a different order from this
     * method's parameters.
     */
    suspend fun getTrainingTables(
        isIndoor: Boolean,
        token: String,
        language: String,
        currentTime: Long,
        timezone: Int
    ): NetworkResponse<TrainingTablesResponse, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).trainingTables(language, isIndoor, currentTime, timezone, getHeaders(token))

    suspend fun getWorkout(
        date: String,
        language: String,
        isIndoor: Boolean
    ): NetworkResponse<Training, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).getWorkout(date, language, isIndoor)

    suspend fun uploadWorkout(
        data: String
    ): NetworkResponse<UploadWorkoutResponse, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).uploadWorkout(data)

    suspend fun uploadTest(
        data: String
    ): NetworkResponse<UploadTestResponse, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).uploadTest(data)

    /**
     * Parameters are reordered for the service: testId, exportType and email go first and language
     * last.
     */
    suspend fun exportTest(
        language: String,
        testId: String,
        exportType: String,
        email: String
    ): NetworkResponse<UploadTestResponse, ErrorResponse> = apiWorker.apiClient.create(TrainingService::class.java).cpTestExport(testId, exportType, email, language)

    suspend fun getCpTestRecap(
        language: String,
        cptestId: Int
    ): NetworkResponse<CpTestRecapResponse, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).cpTestRecap(cptestId, language)

    /**
     * token is passed first and language third, unlike this method's parameter order; all but
     * isInDoor are Strings, so a swap would not be caught at compile time.
     */
    suspend fun sendTrainingTableData(
        language: String,
        selectedDate: String,
        actualDate: String,
        fileType: String,
        isInDoor: Boolean,
        token: String
    ): NetworkResponse<out BaseResponse, ErrorResponse> =
        apiWorker.apiAspClient.create(TrainingService::class.java).sendTrainingTableData(
            token,
            fileType,
            language,
            isInDoor,
            selectedDate,
            actualDate
        )

    suspend fun getVideoConfig(url: String): NetworkResponse<GetVimeoVideoConfigResponse, ErrorResponse> =
        apiWorker.apiClient.create(VideoService::class.java).getVideoConfig(url)

    /**
     * Returns a fresh map holding only Authorization with the value Bearer followed by the token,
     * e.g. token abc gives Bearer abc. The ApiWorker interceptor also adds an Authorization header
     * whenever a stored token is non-empty, and OkHttp's addHeader appends rather than replaces.
     */
    private fun getHeaders(accessToken: String): java.util.HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("Authorization", "Bearer $accessToken")
        }
    }

    suspend fun getMyProfile(): NetworkResponse<com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse, ErrorResponse> =
        apiWorker.apiClient.create(ProfileService::class.java).getMyProfile(LocaleUtils.getLanguage())

    suspend fun checkExternalFiles(
        language: String
    ): NetworkResponse<CheckExternalFilesResponse, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).checkExternalFiles(language)

    /**
     * The success body is typed Any, so callers can only tell success from error.
     */
    suspend fun saveGarminAssociation(data: String):
            NetworkResponse<Any, ErrorResponse> =
        apiWorker.apiClient.create(TrainingService::class.java).saveGarminAssociation(data)

    suspend fun getPrevSessions(language: String, month: Int?, year: Int?) : NetworkResponse<PrevSessionResponse, ErrorResponse> =
        apiWorker.apiClient.create(AnalyticsService::class.java).previousSessions(language, month, year)

    /**
     * The third argument is always false for this lookup.
     */
    suspend fun getPrevSessionDetails(language: String, id: String) : NetworkResponse<PrevSessionDetailsResponse, ErrorResponse> =
        apiWorker.apiClient.create(AnalyticsService::class.java).previousSessionDetails(language, id, false)

    /**
     * platform is passed before type, the reverse of this method's parameter order.
     */
    suspend fun getSessionExport(language: String, id: String, type: String, platform: String,email: String) : NetworkResponse<Any, ErrorResponse> =
        apiWorker.apiClient.create(AnalyticsService::class.java).previousSessionExport(language, id, platform, type, email)

    suspend fun getFeedBackVewInfo(lang : String, accessToken: String) : NetworkResponse<FeedbackMicrocycleViewInfoResponse, ErrorResponse> =
        apiWorker.apiAspClient.create(MicrocycleService::class.java).getFeedbackViewDetails(lang,accessToken)

    suspend fun setFeedBackVewInfo(
        lang : String,
        userPreferences: List<SaveFeedbackMicrocycleQualityRequestItem>,
        microCycleId: String,
        workoutId: String,
    ) : NetworkResponse<out BaseResponse, ErrorResponse> {
        // Packs the two ids and the preference list into one request object, so the service takes
        // a single value besides lang.
        val saveFeedbackMicrocycleRequest = SaveFeedbackMicrocycleRequest(microCycleId, workoutId, userPreferences)
        return apiWorker.apiClient.create(MicrocycleService::class.java).setFeedbackMicroCycle(lang, saveFeedbackMicrocycleRequest)
    }
}
