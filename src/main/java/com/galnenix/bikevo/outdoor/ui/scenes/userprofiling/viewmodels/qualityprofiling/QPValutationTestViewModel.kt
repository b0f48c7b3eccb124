/*
 * Supplies the content for the evaluation test page and signals when the user moves on to the
 * sensor page. getItems publishes a fixed two-entry list: a header, then a content block with
 * icons and strings for execution and recovery. onNextPageClick emits the only use case,
 * GoToSensorPage, wrapped in an Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingValutationTest
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPValidationTestContentUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class QPValutationTestViewModel: BaseViewModel() {

    val itemLiveData = MutableLiveData<List<QualityProfilingValutationTest>>()
    val useCaseLiveData = MutableLiveData<Event<QPValutationUseCase>>()

    fun getItems() {
        // A new list is built on every call, so the view receives the header first and the content
        // second each time.
        itemLiveData.value = mutableListOf(
            QualityProfilingValutationTest.Header(UserProfilingHeaderUiItem(R.string.uno_b_test_label,
                R.string.uno_b_test_title,
                R.string.uno_b_test_description
            )),
            QualityProfilingValutationTest.Content(QPValidationTestContentUiItem(R.drawable.ic_time,
                R.string.uno_b_test_minutes_execution,
                R.string.uno_b_test_description_execution,
                R.drawable.ic_calendar,
                R.string.uno_b_test_minutes_recovery,
                R.string.uno_b_test_description_recovery
            ))
        )
    }

    fun onNextPageClick() {
        useCaseLiveData.value = Event(QPValutationUseCase.GoToSensorPage)
    }

    sealed class QPValutationUseCase{
        object GoToSensorPage : QPValutationUseCase()
    }
}
