/*
 * Gathers a user's onboarding answers screen by screen into one shared UserProfileRequest, then
 * sends it to the server and refreshes the session. Each save method writes one field of
 * userProfilingRequest.onBoarding through a safe call, so initUserProfiling must run first, or
 * those answers are silently dropped. callCreateProfile posts the request as JSON off the main
 * thread. On an OK reply it runs a login check, stores the returned profile and token in
 * SessionManager, and maps the chosen profile type to a plan type in preferences. Every outcome,
 * success or failure, reaches the UI as an Event on useCaseLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Habits
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.PhysicalData
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Tool
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions.toUserProfile
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowDoYouLiveType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowManyTimesDoYouDoPhysicalActivityType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYearsBicyclerEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemFieldEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QualityProfilingSensorsSensorUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfilingViewModel : BaseViewModel() {

    /**
     * Single mutable request that all save methods fill in; createProfile serializes it as a
     * whole, so any field left unset is sent as it stands.
     */
    val userProfilingRequest = UserProfileRequest()

    /**
     * Stays LOSE_WEIGHT until saveProfileType is called, and onNextButtonClick reports whatever
     * value it holds at that moment.
     */
    private var currentProfileType: UserProfilingType = UserProfilingType.LOSE_WEIGHT
    fun getProfileType() = currentProfileType

    /**
     * Outcomes the screens observe: navigation after Next, the final created/not-created result,
     * or a server error body.
     */
    sealed class UserProfilingUseCase {
        data class OnClickNextButtonLiveData(val type: UserProfilingType) : UserProfilingUseCase()
        data class OnUserProfileCreated(val created: Boolean) : UserProfilingUseCase()
        data class OnError(val error: ErrorResponse) : UserProfilingUseCase()
    }

    val useCaseLiveData = MutableLiveData<Event<UserProfilingUseCase>>()


    val onChangeProgress = MutableLiveData<Int>()

    /**
     * Replaces onBoarding with a fresh OnBoarding, discarding any answers saved earlier in this
     * ViewModel.
     */
    fun initUserProfiling() {
        userProfilingRequest.onBoarding = OnBoarding()
    }

    fun onNextButtonClick() {
        useCaseLiveData.value = Event(UserProfilingUseCase.OnClickNextButtonLiveData(currentProfileType))
    }

    fun saveProfileType(type: UserProfilingType) {
        currentProfileType = type
        // profileType is set on the request itself, so it is stored even if onBoarding is still
        // null, unlike the fields below.
        userProfilingRequest.profileType = type.nameType
        // runTest is true for every profile type except LOSE_WEIGHT.
        userProfilingRequest.onBoarding?.runTest = type != UserProfilingType.LOSE_WEIGHT
    }

    fun saveHowDoYouLiveType(type: LWPHowDoYouLiveType) {
        userProfilingRequest.onBoarding?.lifeStyle = type.value
    }

    fun saveHowManyTimesDoYouDoPhysicalActivityType(type: LWPHowManyTimesDoYouDoPhysicalActivityType) {
        userProfilingRequest.onBoarding?.physicalActivityType = type.value
    }

    fun saveYourPhysicalActivity(activities: List<String>, otherActivities: String?) {
        userProfilingRequest.onBoarding?.activities = activities.toMutableList()
        userProfilingRequest.onBoarding?.otherActivities = otherActivities
    }

    fun saveYourHabits(habits: Habits) {
        userProfilingRequest.onBoarding?.habits = habits
    }

    fun saveYourTools(data: List<QPYourToolsContentUiItem>) {
        //mapping of data to Tools Request
        val toolsContentList = mutableListOf<Tool>()
        // Each UI tool card becomes one Tool; if a card has several BRAND or MODEL fields the last
        // one wins, and a missing field leaves null.
        for (toolContent in data) {
            var brand: String? = null
            var model: String? = null
            toolContent.contentItems.forEach {
                when (it.type) {
                    QPYourToolsContentItemFieldEnum.BRAND -> brand = it.content
                    QPYourToolsContentItemFieldEnum.MODEL -> model = it.content
                    else -> {
                    }
                }
            }
            toolsContentList.add(
                Tool(
                    brand,
                    model,
                    toolContent.type.tag,
                    ""
                )
            )
        }
        // Replaces the whole tools list rather than appending, so calling this again discards the
        // previous selection.
        userProfilingRequest.onBoarding?.tools = toolsContentList
    }

    fun onQPYearsBicyclerFragment(item: QPYearsBicyclerEnum) {
        userProfilingRequest.onBoarding?.yearOnTheBike = item.nameYears
    }

    fun onQPKmTraveledLastSeasonFragment(
        item: String?,
        kmEdit: Int?
    ) {
        userProfilingRequest.onBoarding?.kmPrevSeason = item
        userProfilingRequest.onBoarding?.totalKmInserted = kmEdit
    }

    fun onQPAverageRPMFragment(
        item: String?,
        userRPM: Int?,
        noResponse: Int?
    ) {
        // item is parsed as an Int for rpmClimb and also kept as text in rpmChoices; a non-numeric
        // item makes toInt throw NumberFormatException.
        userProfilingRequest.onBoarding?.rpmClimb = item?.toInt()
        userProfilingRequest.onBoarding?.rpmChoices = item
        userProfilingRequest.onBoarding?.rpmSalitaInserite = userRPM
    }

    fun saveQPWhereDoYouTrainFragment(type: PlaceTestType) {
        userProfilingRequest.onBoarding?.trainingPlace = type.value
    }

    fun saveSensorsSelected(sensorsSelected: List<QualityProfilingSensorsSensorUiItem>) {
        // Only each sensor's id type is sent; the rest of the UI item is dropped.
        userProfilingRequest.onBoarding?.sensors = sensorsSelected.map { it.id.type }.toMutableList()
    }

    fun savePhysicalData(content: PhysicalData) {
        // Stores a copy of the data class, so later changes to the caller's object reference do
        // not reach the request.
        userProfilingRequest.onBoarding?.physicalData = content.copy()
    }

    fun callCreateProfile() {
        // Runs in viewModelScope, so the whole create-and-login-check chain is cancelled if the
        // ViewModel is cleared.
        viewModelScope.launch {
            createProfile()
        }
    }

    private suspend fun createProfile() {

        val onBoarding = userProfilingRequest.onBoarding
        if (onBoarding == null) {
            // Reports failure without any network call when initUserProfiling was never run.
            useCaseLiveData.value = Event(UserProfilingUseCase.OnUserProfileCreated(false))
        } else {
            // Serialization happens on the calling thread; only the network call below is moved to
            // Dispatchers.IO.
            val json = Gson().toJson(userProfilingRequest)
            Timber.tag("UserProfile").d("json send: $json")

            val response = withContext(Dispatchers.IO) {
                ApiRepository.createProfile(json)
            }
            handleResponse(response,
                { error ->

                    useCaseLiveData.value = Event(UserProfilingUseCase.OnError(error.body ?: ErrorResponse()))
                },
                { success ->
                    when (success.body.state) {
                        ResponseState.OK -> {

                            // callUserLoginCheck is a suspend function, so it is started in its
                            // own viewModelScope coroutine from inside this callback.
                            viewModelScope.launch {
                                callUserLoginCheck()
                            }
                        }
                        else -> useCaseLiveData.value = Event(UserProfilingUseCase.OnUserProfileCreated(false))
                    }
                })
        }
    }

    private suspend fun callUserLoginCheck() {
        val userResponse = withContext(Dispatchers.IO) {
            // Uses the token SessionManager holds at call time; on success the token is replaced
            // by the one returned.
            ApiRepository.userLoginCheck(SessionManager.token ?: "")
        }
        handleResponse(userResponse,
            {
                useCaseLiveData.value = Event(UserProfilingUseCase.OnUserProfileCreated(false))
            },
            {
                when (it.body.state) {
                    // The reply's state decides the outcome; any state other than OK or ERROR
                    // emits nothing, leaving the UI without a result.
                    ResponseState.ERROR -> {
                        useCaseLiveData.value = Event(UserProfilingUseCase.OnUserProfileCreated(false))
                    }
                    ResponseState.OK -> {
                        // The profile must be set before setTempUserProfilePlan, which does
                        // nothing while SessionManager.userProfile is null.
                        SessionManager.userProfile = it.body.toUserProfile()
                        SessionManager.token = it.body.tokenApp
                        setTempUserProfilePlan()
                        useCaseLiveData.value = Event(UserProfilingUseCase.OnUserProfileCreated(true))

                    }
                    else -> {
                    }
                }
                Timber.tag("StartViewModel").d("callUserLoginCheck: ${it.body.state}")
            })
    }

    /**
     * Maps the request's profileType string to a PlanType and saves it on the stored preferences
     * profile; for example "OBIETTIVO_GARE" becomes RACES, while an unlisted string or null
     * becomes UNKNOWN.
     */
    private fun setTempUserProfilePlan() {

        // Reads the profile kept in preferences, not the one just stored in SessionManager, and
        // updates that copy.
        val userProfile = BikevoApp.instance.preferences.userProfile
        if (SessionManager.userProfile != null) {
            userProfile?.planType = when (userProfilingRequest.profileType) {
                "NO_PLANE" -> PlanType.NOPLAN
                "OBIETTIVO_PESO_COMPLETO" -> PlanType.WEIGHTLOSSCOMPLETED
                "OBIETTIVO_GARE" -> PlanType.RACES
                "OBIETTIVO_PESO" -> PlanType.WEIGHTLOSS
                "OBIETTIVO_QUALITA" -> PlanType.QUALITY
                else -> {
                    PlanType.UNKNOWN
                }
            }
            // Writes the profile back even when the preferences profile was null, in which case no
            // plan type is set and null is written.
            BikevoApp.instance.preferences.userProfile = userProfile
        }
    }

}
