/*
 * Loads, validates and saves the cyclist's average uphill cadence (rpm) for a profile screen. The
 * only shared state is exactDataValue: requireData fills it from the server profile, and
 * exactDataTextChanged overwrites it with what the user types. verifyRPM checks it against a
 * gender-based minimum and emits ShowErrorRPM or SaveRPM. save sends it through updateProfile and
 * reports the outcome as UpdateSucceeded. Every result is posted as a one-shot Event on
 * useCaseLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import kotlinx.coroutines.launch

class ProfileCyclistProfileAverageRpmViewModel : BaseViewModel() {

    val useCaseLiveData: MutableLiveData<Event<ProfileCyclistProfileAverageRpmUseCase>> = MutableLiveData()

    /**
     * Raw text of the rpm value, kept as a string so an empty field can be told apart from a
     * number.
     */
    private var exactDataValue = ""

    sealed class ProfileCyclistProfileAverageRpmUseCase {
        data class ShowErrorRPM(val message: Int, val isVisible: Boolean) : ProfileCyclistProfileAverageRpmUseCase()
        data class ShowValue(val dataValue: String) : ProfileCyclistProfileAverageRpmUseCase()
        object SaveRPM : ProfileCyclistProfileAverageRpmUseCase()
        data class UpdateSucceeded(val success: Boolean, val title: Int, val message: Int) : ProfileCyclistProfileAverageRpmUseCase()
    }

    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    fun exactDataTextChanged (text: String) {
        exactDataValue = text
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }

    private suspend fun callGetProfile() {
        // If onBoarding or its rpm field is null, the value becomes an empty string and the screen
        // is shown a blank field.
        handleResponse(ApiRepository.getProfile(), onSuccess = { res ->
            exactDataValue = res.body.onBoarding?.rpmSalitaInserite?.toString() ?: ""
            useCaseLiveData.value = Event(ProfileCyclistProfileAverageRpmUseCase.ShowValue(exactDataValue))
        })
    }

    private suspend fun callSave() {
        // No value entered: fall back to the gender-based minimum cadence
        if (exactDataValue.isBlank()) {
            exactDataValue = if (SessionManager.userProfile?.gender == true) "60" else "55"
        }
        // The request carries only the onBoarding rpm field.
        val body = Gson().toJson(
            UserProfileRequest(
                onBoarding = OnBoarding(rpmSalitaInserite = exactDataValue.toInt())
            )
        )
        // Both outcomes are reported through UpdateSucceeded, with only the success flag and the
        // message resource differing.
        handleResponse(ApiRepository.updateProfile(body), onError = {
            useCaseLiveData.value = Event(
                ProfileCyclistProfileAverageRpmUseCase.UpdateSucceeded(
                    success = false,
                    title = R.string.generic_error_title,
                    message = R.string.generic_error_message
                )
            )
        }, onSuccess = {
            useCaseLiveData.value = Event(
                ProfileCyclistProfileAverageRpmUseCase.UpdateSucceeded(
                    success = true,
                    title = R.string.generic_error_title,
                    message = R.string.generic_confirmation_message
                )
            )
        })
    }

    fun verifyRPM() {
        // The minimum is 60 only when gender is true; false or a missing profile gives 55.
        val minValue = if (SessionManager.userProfile?.gender == true) 60 else 55
        // With a minimum of 60, "58" raises the error and "60" passes. Blank text passes here
        // because callSave substitutes the minimum. Text that is not a number counts as 0, so it
        // fails.
        if (exactDataValue.isNotBlank() && (exactDataValue.toIntOrNull() ?: 0) < minValue) {
            useCaseLiveData.value = Event(ProfileCyclistProfileAverageRpmUseCase.ShowErrorRPM(R.string.prf_profilo_ciclista_rpm_error_alert, true))
        } else {
            useCaseLiveData.value = Event(ProfileCyclistProfileAverageRpmUseCase.SaveRPM)
        }

    }

}
