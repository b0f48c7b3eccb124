/*
 * Builds the rows for a feedback confirmation screen and publishes them, along with navigation
 * requests, through useCaseLiveData, wrapping each emission in an Event. getItems rebuilds the
 * list in a fixed order: an optional header with the date range, a recap row with one entry per
 * answered day, a description row and a save button row. onClickPageQuestions emits
 * GoToEditQuestions with the position it is given. ShowItems receives the items list object
 * itself, so a later getItems call clears and refills the list that was sent earlier.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.checkdays

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback.SaveFeedbackMicrocycleQualityRequestItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackCheckDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDaysFeedbackDoneUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDaysUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDescriptionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysHeaderUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class MicrocycleFeedbackCheckDaysViewModel: BaseViewModel() {
    /**
     * This single list is cleared and refilled on each getItems call rather than being replaced.
     */
    private var items = mutableListOf<MicrocycleFeedbackCheckDaysItemType>()
    val useCaseLiveData = MutableLiveData<Event<MicrocycleFeedbackCheckDaysUseCase>>()

    /**
     * The order of userResponse sets the order of the day entries. An empty userResponse still
     * produces a recap row, but with an empty days list.
     */
    fun getItems(userResponse: List<SaveFeedbackMicrocycleQualityRequestItem>, microCycleStartDate: String?, microCycleEndDate: String?){
        items.clear()
        addHeaderUiItem(microCycleStartDate, microCycleEndDate)
        // Add the days recap
        val feedbackDoneUiItem = MicrocycleFeedbackCheckDaysItemType.FeedbackDoneUIItem(
            MicrocycleFeedbackCheckDaysFeedbackDoneUIItem(
                R.string.mycrocicle_feedback_confirmation_feedback_title,
                mutableListOf()
            )
        )
        // Each response adds one entry holding two renderings of its date, DAY_SHORT and
        // DAY_NUM_OF_WEEK. Responses with the same date are not merged, so two responses for one
        // day give two entries.
        for(item in userResponse){
            feedbackDoneUiItem.uiitem.daysList.add(MicrocycleFeedbackCheckDaysUIItem(
                DateUtils.getDateFormatted(item.date, DateFormatType.DAY_SHORT),
                DateUtils.getDateFormatted(item.date, DateFormatType.DAY_NUM_OF_WEEK)
            ))
        }
        items.add(feedbackDoneUiItem)
        // Add description
        val descriptionUiItem = MicrocycleFeedbackCheckDaysItemType.DescriptionUIItem(
            MicrocycleFeedbackCheckDescriptionUIItem(R.string.mycrocicle_feedback_confirmation_feedback_description)
        )
        items.add(descriptionUiItem)
        // Add button
        val buttonUiItem = MicrocycleFeedbackCheckDaysItemType.ButtonSaveUIItem(
            MicrocycleFeedbackCheckButtonUIItem(R.string.mycrocicle_feedback_confirmation_feedback_button)
        )
        items.add(buttonUiItem)
        // Setting value on LiveData must happen on the main thread, so getItems must be called
        // from there.
        useCaseLiveData.value = Event( MicrocycleFeedbackCheckDaysUseCase.ShowItems(items))
    }

    private fun addHeaderUiItem(microCycleStartDate: String?, microCycleEndDate: String?){
        // Only the end date is checked. Without a header the recap row comes first and every later
        // row sits one position lower: for example, the button is at index 2 instead of 3.
        if(microCycleEndDate.isNullOrEmpty().not())
            items.add(
                MicrocycleFeedbackCheckDaysItemType.HeaderUIItem(
                    MicrocycleFeedbackTrainingDaysHeaderUIItem(
                        R.string.mycrocicle_feedback_confirmation_title,
                        "${DateUtils.getDateFormatted(microCycleStartDate, DateFormatType.YEAR)} - ${DateUtils.getDateFormatted(microCycleEndDate, DateFormatType.YEAR)}"
                    )
                )
            )
    }

    /**
     * The position is passed on unchanged, with no range check here.
     */
    fun onClickPageQuestions(position: Int) {
        useCaseLiveData.value = Event( MicrocycleFeedbackCheckDaysUseCase.GoToEditQuestions(position))
    }

    /**
     * The observer handles two outcomes: ShowItems renders the rows, and GoToEditQuestions carries
     * the questions position to open.
     */
    sealed class MicrocycleFeedbackCheckDaysUseCase{
        data class ShowItems(val items: List<MicrocycleFeedbackCheckDaysItemType>):
            MicrocycleFeedbackCheckDaysUseCase()
        data class GoToEditQuestions(val questionsPosition: Int):
            MicrocycleFeedbackCheckDaysUseCase()
    }
}
