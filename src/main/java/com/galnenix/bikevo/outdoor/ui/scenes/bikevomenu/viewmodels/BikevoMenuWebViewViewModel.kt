/*
 * Turns a BikevoMenuWebViewType into the matching ShowPrivacy or ShowSynchronized use case, posted
 * on one LiveData. These are the same two types that the menu hub attaches to its synchronized and
 * privacy navigation actions.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.webview.BikevoMenuWebViewType
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class BikevoMenuWebViewViewModel: BaseViewModel() {

    sealed class BikevoMenuWebViewUseCase{
        object ShowSynchronized: BikevoMenuWebViewUseCase()
        object ShowPrivacy: BikevoMenuWebViewUseCase()
    }

    // Fields
    val useCaseLiveData = MutableLiveData<Event<BikevoMenuWebViewUseCase> >()

    // Functions
    fun getSite(type: BikevoMenuWebViewType){
        // Only PRIVACY and SYNCHRONIZED map to an action. Any other value reaches the empty else
        // branch and leaves the LiveData unchanged.
        when(type){
            BikevoMenuWebViewType.PRIVACY -> useCaseLiveData.value = Event(BikevoMenuWebViewUseCase.ShowPrivacy)
            BikevoMenuWebViewType.SYNCHRONIZED -> useCaseLiveData.value = Event(BikevoMenuWebViewUseCase.ShowSynchronized)
            else -> {}
        }
    }

}
