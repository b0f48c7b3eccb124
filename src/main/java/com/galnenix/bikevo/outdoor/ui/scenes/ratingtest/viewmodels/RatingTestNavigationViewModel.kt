/*
 * Keeps the rating-test navigation state: a next-button click goes out as an Event on a LiveData,
 * progress is an integer LiveData, and height, weight and wheel circumference are written into the
 * session's user profile.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class RatingTestNavigationViewModel : BaseViewModel() {

    val onClickNextButtonLiveData = MutableLiveData<Event<Boolean>>()
    val onChangeProgress = MutableLiveData<Int>()

    fun onNextButtonClick() {
        onClickNextButtonLiveData.value = Event(true)
    }
    
    fun updatePhysicalData(height: String?, weight: String?) {
        // The session hands out a copy of the stored profile: the changed copy is stored back.
        SessionManager.userProfile = SessionManager.userProfile?.also {
            // A null input is stored as an empty string; with no profile in the session, null is
            // assigned back and the inputs are dropped.
            it.height = height ?: ""
            it.weight = weight ?: ""
        }
    }

    fun updateBicycleData(wheelCircumference: String?) {
        SessionManager.userProfile = SessionManager.userProfile?.also {
            // A blank or non-numeric value such as "2.1m" becomes null instead of throwing; "2105"
            // becomes 2105.0.
            it.wheelCircumference = wheelCircumference?.toDoubleOrNull()
        }
    }
}
