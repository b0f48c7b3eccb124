/*
 * Drives a feedback slide with three question groups: a training mode, a training percentage and
 * an optional reason group. The view first hands over the full item list through
 * storeViewPagerItems, which keeps the reason items aside and hides them. Each answer click makes
 * its group single-select, re-emits ShowItems and then re-evaluates the Next button. The three
 * isCheckedQuestions flags hold the shared answered-state, and every LiveData update goes through
 * one channel wrapped in Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.training

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training.MicrocycleFeedbackTrainingDaysAnswersTrainPercentType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training.MicrocycleFeedbackTrainingDaysType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

class MicrocycleFeedbackTrainingDaysQuestionsSlidesViewModel : BaseViewModel() {

    /**
     * Commands the view observes: redraw the list, or enable/disable Next, with EnableNextButton
     * carrying the current items.
     */
    sealed class MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase {
        data class ShowItems(val items: List<MicrocycleFeedbackTrainingDaysItemType>): MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase()
        data class EnableNextButton(val questions: List<MicrocycleFeedbackTrainingDaysItemType>): MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase()
        object DisabledNextButton: MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase()
    }

    var isCheckedQuestions1 = false
    var isCheckedQuestions2 = false
    /**
     * Starts true because the reason group is hidden at first, so it must not block Next until
     * checkReasonQuestions shows it.
     */
    var isCheckedQuestions3 = true

    private var items = mutableListOf<MicrocycleFeedbackTrainingDaysItemType>()
    /**
     * Copy of the reason items so they can be re-appended after removeReasonQuestions drops them
     * from items.
     */
    private val reasonItems = mutableListOf<MicrocycleFeedbackTrainingDaysItemType>()

    private val useCaseLiveData = MutableLiveData<Event<MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase>>()

    fun getUseCaseLiveData() = useCaseLiveData

    fun storeViewPagerItems(uiItems: List<MicrocycleFeedbackTrainingDaysItemType>) {
        reasonItems.clear()
        reasonItems.addAll(
            uiItems.filter { it -> it.type == MicrocycleFeedbackTrainingDaysType.QUESTIONS_REASON || it.type == MicrocycleFeedbackTrainingDaysType.REASON}.toMutableList())
        // items is not cleared here, so each call appends to what is already held.
        items.addAll(uiItems.toMutableList())
        // Initially remove reason questions
        removeReasonQuestions()
        useCaseLiveData.value = Event(MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.ShowItems(items))
    }

    fun getItems() {
        useCaseLiveData.value = Event(MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.ShowItems(items))
    }

    /**
     * Only one training-mode answer stays clicked: the matching id (case-insensitive) takes the
     * new state and every other mode answer is unselected.
     */
    fun onTrainingModeAnswerClicked(id: String, checked: Boolean) {
        Timber.tag("Feedback").d("Mode id $id - checked:$checked")
        items.forEach { type ->
            if (type is MicrocycleFeedbackTrainingDaysItemType.AnswerTrainingModeUIItem) {
                if (type.uiitem.id.equals(id, true)) {
                    type.uiitem.isClicked = checked
                    isCheckedQuestions1 = checked
                } else {
                    type.uiitem.isClicked = false
                }
            }
        }

        getItems()

        setNextButton()
    }

    /**
     * Works like the mode handler, but also decides whether the reason group is needed: only a
     * checked answer whose id differs from PERCENT100.percent asks for it.
     */
    fun onTrainPercentAnswersClicked(id: Int, checked: Boolean) {
        Timber.tag("Feedback").d("Percentage id $id")
        var addReason = false
        items.forEach { type ->
            if (type is MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem) {
                if (type.uiitem.id == id) {
                    type.uiitem.isClicked = checked
                    isCheckedQuestions2 = checked
                    if (checked && type.uiitem.id != MicrocycleFeedbackTrainingDaysAnswersTrainPercentType.PERCENT100.percent) {
                        Timber.tag("Feedback").d("type != PERCENT100")
                        addReason = true
                    }
                } else {
                    type.uiitem.isClicked = false
                }
            }
        }
        getItems()
        // An unchecked answer, or an id matching no item, leaves addReason false, so the reason
        // group is removed and its flag reset to true.
        checkReasonQuestions(addReason)
        setNextButton()
    }

    fun onReasonAnswerClicked(id: String, checked: Boolean) {
        Timber.tag("Feedback").d("type $id")
        items.forEach { type ->
            if (type is MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem) {
                if (type.uiitem.id.equals(id, true)) {
                    type.uiitem.isClicked = checked
                    isCheckedQuestions3 = checked
                } else {
                    type.uiitem.isClicked = false
                }
            }
        }

        getItems()

        setNextButton()
    }

    /**
     * Appends to the end of items, so the reason questions show after all other slides.
     */
    private fun addReasonQuestions() {
        if (reasonItems.isNotEmpty()) {
            items.addAll(reasonItems)
        }
    }

    private fun removeReasonQuestions() {
        items.removeIf { type ->
            type.type == MicrocycleFeedbackTrainingDaysType.QUESTIONS_REASON ||
                    type.type == MicrocycleFeedbackTrainingDaysType.REASON
        }
    }

    /**
     * Example: checking a non-100 percent answer with no REASON item shown clears old reason
     * selections, appends the reason items and sets the flag false, disabling Next until a reason
     * is picked.
     */
    private fun checkReasonQuestions(value:Boolean) {
        val isReason = items.any { it.type == MicrocycleFeedbackTrainingDaysType.REASON }
        if (value && !isReason) {
            reasonItems.forEach { if (it is MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem) it.uiitem.isClicked = false }
            addReasonQuestions()
            isCheckedQuestions3 = false
        } else if (!value) {
            removeReasonQuestions()
            isCheckedQuestions3 = true
        }

        getItems()
    }

    /**
     * Next is enabled only when all three flags are true.
     */
    private fun setNextButton() {
        if (isCheckedQuestions1 && isCheckedQuestions2 && isCheckedQuestions3) {
            useCaseLiveData.value =
                Event(MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.EnableNextButton(items))
        } else {
            useCaseLiveData.value =
                Event(MicrocycleFeedbackTrainingDaysQuestionsSlidesUseCase.DisabledNextButton)
        }
    }

}
