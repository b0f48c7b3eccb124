/*
 * Base for view models: gives lazy access to app preferences, login and plan checks through
 * SessionManager, and one error LiveData that handleResponse fills when a network call fails.
 * Views observe onError, which exposes that same LiveData read-only.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.manager.api.adapter.NetworkResponse
import com.galnenix.bikevo.outdoor.manager.preferences.Preferences
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.utils.livedata.Event

open class BaseViewModel : ViewModel() {
    internal val preferences: Preferences by lazy { BikevoApp.instance.preferences }

    var error = MutableLiveData<Event<ErrorResponse>>()
        protected set

    fun isUserLogged(): Boolean = SessionManager.isUserLogged()

    /**
     * This method simplifies the network response logic, by calling onError function just for you.
     */
    fun <T> handleResponse(
        response: NetworkResponse<T, ErrorResponse>?,
        onError: (NetworkResponse.Error<ErrorResponse>) -> Unit = {},
        onSuccess: (NetworkResponse.Success<T>) -> Unit,
    ) {
        // Success runs only onSuccess. Error runs onError first, then posts the body, or an empty
        // ErrorResponse when the body is null, so observers always get a value. A null response
        // does nothing. Setting value directly requires the main thread.
        when (response) {
            is NetworkResponse.Success -> {
                onSuccess.invoke(response)
            }
            is NetworkResponse.Error -> {
                onError.invoke(response)
                error.value = Event(response.body ?: ErrorResponse())
            }
            null -> {}
        }
    }

    fun onError(): LiveData<Event<ErrorResponse>> {
        return error
    }

    /**
     * Returns false when no user profile is loaded, since null matches neither plan.
     */
    fun isAQualityRaceProfile(): Boolean =
        SessionManager.userProfile?.planType == PlanType.QUALITY ||
                SessionManager.userProfile?.planType == PlanType.RACES
}
