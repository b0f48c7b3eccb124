/*
 * Coordinates app start-up around one shared latch of three counts: one for the end of the splash
 * animation, one for the session check and one for the common data load. A coroutine on the IO
 * dispatcher waits on the latch, then picks the next screen from the login state and the plan type
 * and posts it to useCaseLiveData. A failed request posts a retry dialog and keeps its count, so
 * navigation waits until onStartApp runs again. Counts given before onStartApp land on a latch
 * that onStartApp then replaces and drains.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.start.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.models.responses.CommonData.CommonDataResponse
import com.galnenix.bikevo.outdoor.models.responses.session.SignInResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions.toUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CountDownLatch

class StartViewModel : BaseViewModel() {

    // Released by the splash animation, the session check and the common data load
    internal var countDownLatch = CountDownLatch(3)

    /**
     * Outcomes for the start screen; ShowDialog holds string resource ids for the title, the
     * message and the two buttons.
     */
    sealed class StartUseCaseSealed {
        object GoToOnBoarding : StartUseCaseSealed()
        object GoToMain : StartUseCaseSealed()
        object GoToUserProfiling : StartUseCaseSealed()
        data class ShowDialog(val title: Int, val message: Int, val tryAgainBtn: Int, val cancelBtn: Int) :
            StartUseCaseSealed()
    }

    val useCaseLiveData: MutableLiveData<StartUseCaseSealed> = MutableLiveData()

    fun onStartApp() {
        // Each start gets a fresh latch of 3, one count for each of the three sources that call
        // countDown.
        // The previous latch is released so its waiting coroutine ends without navigating.
        val previousLatch = countDownLatch
        countDownLatch = CountDownLatch(3)
        val latch = countDownLatch
        while (previousLatch.count > 0) previousLatch.countDown()

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                latch.await()
                // The reference check lets a waiter woken by the drain see that a newer latch is
                // in the field, so it returns without calling checkCanGo.
                if (latch === countDownLatch) checkCanGo()
            }
        }

        // With the animation count, these two sources bring the new latch to zero only if neither
        // request fails.
        checkUserSession()
        viewModelScope.launch {
            loadCommonData()
        }
    }

    fun onClickDeepLink(token: String) {
        // checkUserSession reads this token when onStartApp next runs, so set it before that call
        // for it to be validated.
        SessionManager.token = token
    }

    fun onAnimationFinish() {
        // Counts down whichever latch is in the field at the time, not the one a given onStartApp
        // call is waiting on.
        countDownLatch.countDown()
    }

    private suspend fun loadCommonData() {
        val commonDataResponse = withContext(Dispatchers.IO) {
            ApiRepository.getCommonData()
        }

        // A failure posts the dialog and gives no count, so the waiter stays blocked; on success
        // the languages are stored and the count is given.
        handleResponse<CommonDataResponse>(commonDataResponse, {
            useCaseLiveData.postValue(
                StartUseCaseSealed.ShowDialog(
                    R.string.generic_error_title,
                    R.string.generic_error_message, R.string.ble_check_modal_confirm,
                    R.string.ble_check_modal_cancel
                )
            )
        }, {
            SessionManager.languages = it.body.languages
            countDownLatch.countDown()
            Timber.tag("StartViewModel").d("loadCommonData: ${it.body}")
        })
    }

    private fun checkUserSession() {
        Timber.tag("StartViewModel").d("checkUserSession: ${BikevoApp.instance}")

        // A logged-out user has no session to validate, so its count is given at once.
        if (!isUserLogged()) {
            countDownLatch.countDown()
        } else {
            viewModelScope.launch {
                // A missing token is sent as an empty string rather than skipping the call.
                val userToken = SessionManager.token ?: ""
                callUserLoginCheck(userToken)
            }
        }
    }

    private suspend fun callUserLoginCheck(userToken: String) {
        val userResponse = withContext(Dispatchers.IO) {
            ApiRepository.userLoginCheck(userToken)
        }

        handleResponse<SignInResponse>(userResponse, {
            // Clears the stored token before the dialog is shown.
            SessionManager.token = null
            useCaseLiveData.postValue(
                StartUseCaseSealed.ShowDialog(
                    R.string.generic_error_title,
                    R.string.generic_error_message, R.string.ble_check_modal_confirm,
                    R.string.ble_check_modal_cancel
                )
            )
        }, {
            when (it.body.state) {
                ResponseState.ERROR -> {
                    useCaseLiveData.postValue(
                        StartUseCaseSealed.ShowDialog(
                            R.string.generic_error_title,
                            R.string.generic_error_message, R.string.ble_check_modal_confirm,
                            R.string.ble_check_modal_cancel
                        )
                    )
                }
                ResponseState.OK -> {
                    SessionManager.userProfile = it.body.toUserProfile()
                    // Replaces the stored token with the one returned by the server.
                    SessionManager.token = it.body.tokenApp
                }
                else -> {}
            }
            // Counts down for every state the server returns except ERROR. A failed request
            // takes the other branch and does not count down.
            if (it.body.state != ResponseState.ERROR) countDownLatch.countDown()
        })
    }

    internal fun checkCanGo() {
        // For example, a logged-in user whose profile has plan NOPLAN goes to profiling, while a
        // logged-in user with no stored profile goes to onboarding.
        val useCase = if (!isUserLogged()) StartUseCaseSealed.GoToOnBoarding
        else when (SessionManager.userProfile?.planType) {
            null -> StartUseCaseSealed.GoToOnBoarding
            PlanType.NOPLAN, PlanType.UNKNOWN -> StartUseCaseSealed.GoToUserProfiling
            else -> StartUseCaseSealed.GoToMain
        }

        // postValue is needed because this runs on the IO thread of the waiting coroutine in
        // onStartApp.
        useCaseLiveData.postValue(useCase)
    }

    fun setUserNeoansuranceSDK(ctx: Context) {
        // Passes the given context to SessionManager.
        SessionManager.setUserNeoansuranceSDK(ctx)
    }
}
