/*
 * Keeps the editable list of feedback question and answer items for an edit screen, applies
 * single-choice toggles in three answer groups, and publishes every change as a one-shot Event
 * through useCaseLiveData. populateEditingItems seeds the list, and populateReasonItems supplies
 * the reason block that is inserted when a percentage other than PERCENT100 is chosen and removed
 * otherwise. Three flags record whether each group is satisfied, and setUpdateButton turns them
 * into Enable or Disabled events. onUpdateClicked hands back the current list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels.edit

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training.MicrocycleFeedbackTrainingDaysAnswersTrainPercentType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

class MicrocycleFeedbackEditQuestionsViewModel : BaseViewModel() {

    sealed class MicrocycleFeedbackEditQuestionsUseCase {
        data class ShowItems(val items: List<MicrocycleFeedbackTrainingDaysItemType>) : MicrocycleFeedbackEditQuestionsUseCase()
        data class UpdateQuestions(val items: List<MicrocycleFeedbackTrainingDaysItemType>) : MicrocycleFeedbackEditQuestionsUseCase()
        object EnableUpdateButton : MicrocycleFeedbackEditQuestionsUseCase()
        object DisabledUpdateButton : MicrocycleFeedbackEditQuestionsUseCase()
    }

    /**
     * ShowItems and UpdateQuestions carry this list object itself rather than a copy, until
     * checkReasonQuestions replaces it with a filtered list.
     */
    private var items = mutableListOf<MicrocycleFeedbackTrainingDaysItemType>()
    private var reasonItems = mutableListOf<MicrocycleFeedbackTrainingDaysItemType>()
    /**
     * Guards against appending the reason block twice while a non-100 percentage stays selected.
     */
    var isReasonEntered = false
    /**
     * Each flag starts true, so an unchanged edit leaves the update button enabled.
     */
    var isCheckedQuestions1 = true
    var isCheckedQuestions2 = true
    var isCheckedQuestions3 = true

    val useCaseLiveData = MutableLiveData<Event<MicrocycleFeedbackEditQuestionsUseCase>>()

    fun populateEditingItems(editItem: List<MicrocycleFeedbackTrainingDaysItemType>) {
        //Check whether the selected percentage is other than 100%
        val isPercentNot100 = editItem.firstOrNull { it is MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem && it.uiitem.isClicked }
        // A clicked percent item whose id differs from PERCENT100.percent means the reason block
        // is already in editItem. For example, with 50 selected, isReasonEntered becomes true and
        // choosing another non-100 value will not append reasonItems again.
        if (isPercentNot100 != null &&
            (isPercentNot100 as MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem).uiitem.id != MicrocycleFeedbackTrainingDaysAnswersTrainPercentType.PERCENT100.percent
        ) {
            isReasonEntered = true
        }

        items.clear()
        editItem.forEach {
            items.add(it.copy())
        }
        this.useCaseLiveData.value = Event(MicrocycleFeedbackEditQuestionsUseCase.ShowItems(items))
    }

    fun populateReasonItems(items: List<MicrocycleFeedbackTrainingDaysItemType>) {
        reasonItems.clear()
        // Only the list is new; the item objects are shared, so isClicked changes made through
        // items after addReasonQuestions also show on these objects.
        reasonItems.addAll(items.toList())
    }

    fun getItems() {
        this.useCaseLiveData.value = Event(MicrocycleFeedbackEditQuestionsUseCase.ShowItems(items))
    }

    fun onTrainingModeAnswerClicked(id: String, checked: Boolean) {

        Timber.tag("Feedback").d("Training Mode click id $id - checked:$checked")
        items.forEach {
            if (it is MicrocycleFeedbackTrainingDaysItemType.AnswerTrainingModeUIItem) {
                // Ids are compared ignoring case. The match takes the new state and every other
                // training-mode answer is cleared, so unchecking the selected answer leaves none
                // checked and disables the button.
                if (it.uiitem.id.equals(id, true)) {
                    it.uiitem.isClicked = checked
                    isCheckedQuestions1 = checked
                } else {
                    it.uiitem.isClicked = false
                }
            }
        }
        getItems()
        setUpdateButton()
    }

    fun onTrainPercentAnswersClicked(id: Int, checked: Boolean) {
        var isReason = false

        Timber.tag("Feedback").d("Pecent click id $id")
        items.forEach {
            if (it is MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem) {
                if (it.uiitem.id == id) {
                    it.uiitem.isClicked = checked
                    isCheckedQuestions2 = checked
                    // Only checking a non-100 value asks for the reason block; choosing 100 or
                    // unchecking any percentage leads to its removal.
                    if (checked && it.uiitem.id != MicrocycleFeedbackTrainingDaysAnswersTrainPercentType.PERCENT100.percent) {
                        Timber.tag("Feedback").d("type != PERCENT100")
                        isReason = true
                    }
                } else {
                    it.uiitem.isClicked = false
                }
            }
        }
        // checkReasonQuestions calls getItems again, so one click emits ShowItems twice before the
        // button event.
        getItems()
        checkReasonQuestions(isReason)
        setUpdateButton()
    }

    fun onReasonAnswerClicked(id: String, checked: Boolean) {
        Timber.tag("Feedback").d("Reason click id $id")

        items.forEach {
            if (it is MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem) {
                if (it.uiitem.id.equals(id, true)) {
                    it.uiitem.isClicked = checked
                    isCheckedQuestions3 = checked
                } else {
                    it.uiitem.isClicked = false
                }
            }
        }
        getItems()
        setUpdateButton()
    }

    /**
     * Reason items are included only while a non-100 percentage keeps them in the list.
     */
    fun onUpdateClicked() {
        this.useCaseLiveData.value = Event(MicrocycleFeedbackEditQuestionsUseCase.UpdateQuestions(items))
    }

    private fun checkReasonQuestions(isReason: Boolean) {
        if (isReason) {
            if (!isReasonEntered) {
                addReasonQuestions()
                isReasonEntered = true
                // This runs after addReasonQuestions and overrides the flag it computed, so a
                // newly added reason block always starts unanswered.
                isCheckedQuestions3 = false
            }
        } else {
            // Dropping both reason answers and questions builds a new list. Resetting the third
            // flag to true keeps the removed group from blocking the button.
            items =
                items.filterNot { it is MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem }
                    .toMutableList()
            items =
                items.filterNot { it is MicrocycleFeedbackTrainingDaysItemType.QuestionsReasonUIItem }
                    .toMutableList()
            isReasonEntered = false
            isCheckedQuestions3 = true
        }
        getItems()
    }

    private fun addReasonQuestions() {
        val reason = items.find { it is MicrocycleFeedbackTrainingDaysItemType.QuestionsReasonUIItem }
        // Appends only when no reason question is already present, even if isReasonEntered was
        // false.
        if (reason == null) {
            items.addAll(reasonItems)
            isCheckedQuestions3 =
                reasonItems.any { it is MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem && it.uiitem.isClicked }
        }
    }

    private fun setUpdateButton() {
        // One unsatisfied group is enough to send DisabledUpdateButton.
        if (isCheckedQuestions1 && isCheckedQuestions2 && isCheckedQuestions3) {
            this.useCaseLiveData.value = Event(MicrocycleFeedbackEditQuestionsUseCase.EnableUpdateButton)
        } else {
            this.useCaseLiveData.value = Event(MicrocycleFeedbackEditQuestionsUseCase.DisabledUpdateButton)
        }
    }
}
