/*
 * Runs the sign-in flow. signIn starts a coroutine that calls ApiRepository on the IO dispatcher,
 * then turns the result into a SignInUseCase held by useCaseSignInLiveData for the screen to
 * observe. A failed call or an ERROR body state gives ShowError. Otherwise the profile and token
 * are saved in SessionManager, and the plan type chooses the next screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.models.responses.session.SignInResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions.toUserProfile
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SignInViewModel : BaseViewModel() {

    /**
     * LiveData keeps the last case it was given, so an observer that attaches later receives that
     * case again.
     */
    val useCaseSignInLiveData: MutableLiveData<SignInUseCase> = MutableLiveData()

    fun signIn(email: String, password: String) {
        viewModelScope.launch {
            callSignIn(email, password)
        }
    }

    fun loginEditsTextWatcher() {
        useCaseSignInLiveData.value = SignInUseCase.HideError
    }

    private suspend fun callSignIn(email: String, password: String) {
        // withContext returns to viewModelScope's main dispatcher afterwards, which is why the
        // callbacks below can assign value directly.
        val response = withContext(Dispatchers.IO) {
            ApiRepository.signIn(user = email, password = password, language = LocaleUtils.getLanguage())
        }
        // The first lambda handles a response that handleResponse treats as failed; the second
        // receives the success response.
        handleResponse(response, {
            useCaseSignInLiveData.value = SignInUseCase.ShowError
        }, { successResponse ->

            when (successResponse.body.state) {

                // A successful call can still report ERROR in its body, so the body state is
                // checked separately.
                ResponseState.ERROR -> {
                    useCaseSignInLiveData.value = SignInUseCase.ShowError
                    Timber.tag("SignInViewModel").d("onError" +SignInUseCase.ShowError)
                }

                else -> {
                    saveProfile(successResponse)
                }
            }
        })
    }

    private fun saveProfile(response: NetworkResponse.Success<SignInResponse>) {
        // The session is filled before any navigation case is emitted, so the next screen finds
        // the profile and token already set.
        SessionManager.userProfile = response.body.toUserProfile()
        SessionManager.token = response.body.tokenApp
        // Both NOPLAN and UNKNOWN lead to profiling; any other plan goes to the main screen.
        when (response.body.planType) {
            PlanType.NOPLAN -> useCaseSignInLiveData.value = SignInUseCase.GoToUserProfiling
            PlanType.UNKNOWN -> useCaseSignInLiveData.value = SignInUseCase.GoToUserProfiling
            else -> {
                useCaseSignInLiveData.value = SignInUseCase.GoToMain
            }
        }
    }

    fun setUserNeoansuranceSDK(ctx: Context) {
        SessionManager.setUserNeoansuranceSDK(ctx)
    }

    sealed class SignInUseCase {
        object GoToMain : SignInUseCase()
        object GoToUserProfiling : SignInUseCase()
        object ShowError : SignInUseCase()
        object HideError : SignInUseCase()
    }
}
