/*
 * Turns the subscription screen's two taps into use cases on one LiveData. The back arrow posts
 * GoToBack and the Bikevo link posts GoToWebSite, each wrapped in a new Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class BikevoMenuSubscriptionLinkViewModel : BaseViewModel() {

    sealed class BikevoMenuSubscriptionLinkUseCase {
        object GoToBack : BikevoMenuSubscriptionLinkUseCase()
        object GoToWebSite : BikevoMenuSubscriptionLinkUseCase()
    }

    // Fields
    val useCaseLiveData = MutableLiveData<Event<BikevoMenuSubscriptionLinkUseCase>>()

    // Functions
    fun onArrowClicked() {
        useCaseLiveData.value = Event(BikevoMenuSubscriptionLinkUseCase.GoToBack)
    }

    /**
     * A new Event is created for every tap, so repeated taps post separate values rather than
     * reusing one.
     */
    fun onBikevoClicked() {
        useCaseLiveData.value = Event(BikevoMenuSubscriptionLinkUseCase.GoToWebSite)
    }
}
