/*
 * Collects a user's lifestyle habits (sleep hours, daily steps, liters of water, meals per day and
 * diet type) for the lose-weight profile and exposes them to the screen through LiveData. A fixed
 * list of question and diet UI items is built once and republished whenever the screen must
 * redraw. Text changes and diet toggles write into one mutable Habits object and keep a "no
 * response" flag in step with what the user has answered. On the next-page click, sleep hours are
 * checked, and then a one-shot event tells the screen either to skip the habits or to save them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Habits
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPDietType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile.LWPYourHabitsDataType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsDietQuestionUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsDietUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsQuestionUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber

class LWPYourHabitsViewModel : BaseViewModel() {

    /**
     * Header texts for the screen, set only by getItems.
     */
    val headerLiveData: MutableLiveData<UserProfilingHeaderUiItem> = MutableLiveData()
    /**
     * Receives the same mutable items list each time, so observers see any in-place edits made to
     * the items.
     */
    val itemsLiveData: MutableLiveData<List<LWPYourHabitsDataType>> = MutableLiveData()
    /**
     * Tells the view whether the "no response" option should appear checked: true after every
     * answer is cleared, false after any answer is given.
     */
    val noResponseItemLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Wrapped in Event so a navigation outcome is delivered once, not replayed when the screen
     * observes again.
     */
    val useCaseLiveData: MutableLiveData<Event<LWPYourHabitsUseCase>> = MutableLiveData()

    /**
     * True when the user chose "no response" or left every answer blank; it decides which use case
     * onNextPageClick emits.
     */
    private var isNoResponseSelected = false
    /**
     * Parsed answers; reset to a fresh instance when "no response" is chosen.
     */
    private var habits = Habits()
    /**
     * Fixed at four questions followed by one diet block; onNextFocus relies on this order.
     */
    private val items: MutableList<LWPYourHabitsDataType> = mutableListOf()

    /**
     * Field limits differ per question: two characters for sleep and meals, six for steps and four
     * for water, and only the last question closes the keyboard with DONE.
     */
    init {
        items.addAll(
            listOf(
                LWPYourHabitsDataType.Question(
                    LWPYourHabitsQuestionUiItem(
                        questionType = LWPYourHabitsType.HOURS_OF_SLEEP,
                        titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_sonno_title,
                        hintResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_sonno_description,
                        errorTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_sonno_alert,
                        imeOptions = EditorInfo.IME_ACTION_NEXT,
                        maxLength = 2,
                        errorHoursResId = "Max 24h",
                        error = false
                    )
                ),
                LWPYourHabitsDataType.Question(
                    LWPYourHabitsQuestionUiItem(
                        questionType = LWPYourHabitsType.NUMBER_OF_STEP,
                        titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_passi_title,
                        hintResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_passi_description,
                        errorTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_passi_alert,
                        imeOptions = EditorInfo.IME_ACTION_NEXT,
                        maxLength = 6,
                        errorHoursResId = null,
                        error = false
                    )
                ),
                LWPYourHabitsDataType.Question(
                    LWPYourHabitsQuestionUiItem(
                        questionType = LWPYourHabitsType.LITERS_OF_WATER,
                        titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_acqua_title,
                        hintResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_acqua_description,
                        errorTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_acqua_alert,
                        imeOptions = EditorInfo.IME_ACTION_NEXT,
                        maxLength = 4,
                        errorHoursResId = null,
                        error = false
                    )
                ),
                LWPYourHabitsDataType.Question(
                    LWPYourHabitsQuestionUiItem(
                        questionType = LWPYourHabitsType.NUMBER_OF_MEALS,
                        titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_pasti_title,
                        hintResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_pasti_description,
                        errorTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_acqua_alert,
                        imeOptions = EditorInfo.IME_ACTION_DONE,
                        maxLength = 2,
                        errorHoursResId = null,
                        error = false
                    )
                ),
                LWPYourHabitsDataType.Diets(
                    LWPYourHabitsDietQuestionUiItem(
                        LWPYourHabitsType.DIET_TYPE,
                        R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_title,
                        mutableListOf(
                            LWPYourHabitsDietUiItem(
                                dietType = LWPDietType.MEDITERRANEA,
                                titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_first
                            ),
                            LWPYourHabitsDietUiItem(
                                dietType = LWPDietType.PALEO,
                                titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_second
                            ),
                            LWPYourHabitsDietUiItem(
                                dietType = LWPDietType.PROTEICA,
                                titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_third
                            )
                        )
                    )
                )
            )
        )
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            tagTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_label,
            titleTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_title,
            descriptionTextResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_description,
        )
        // Publishes the list built in init; calling this again re-sends the same instance rather
        // than a copy.
        itemsLiveData.value = items
    }

    /**
     * Non-empty text is parsed with toInt, so a blank field and a typed value take different
     * paths.
     */
    fun onQuestionTextChanged(questionType: LWPYourHabitsType, text: String) {
        // An emptied field resets its value in habits to the default, then triggers a check on
        // whether every answer is now blank.
        if (text.isEmpty()) {
            when (questionType) {
                // Copying from a new Habits() restores whatever default that class declares rather
                // than a value hard-coded here.
                LWPYourHabitsType.HOURS_OF_SLEEP -> habits.hoursOfSleep = Habits().hoursOfSleep
                LWPYourHabitsType.NUMBER_OF_STEP -> habits.dailySteps = Habits().dailySteps
                LWPYourHabitsType.LITERS_OF_WATER -> habits.litersOfWater = Habits().litersOfWater
                else -> habits.numbersOfMeals = Habits().numbersOfMeals
            }
            // Emptiness is judged from the UI items' content and isSelected, not from habits.
            checkIfItemsAreEmpty()
        } else {
            when (questionType) {
                // The else branch below catches NUMBER_OF_MEALS and also any other type passed,
                // such as DIET_TYPE.
                LWPYourHabitsType.HOURS_OF_SLEEP -> habits.hoursOfSleep = text.toInt()
                LWPYourHabitsType.NUMBER_OF_STEP -> habits.dailySteps = text.toInt()
                LWPYourHabitsType.LITERS_OF_WATER -> habits.litersOfWater = text.toInt()
                else -> habits.numbersOfMeals = text.toInt()
            }
            // Typing any value cancels an earlier "no response" choice.
            isNoResponseSelected = false
            noResponseItemLiveData.value = false
        }
    }

    /**
     * Deselecting a diet clears the stored diet to an empty string whichever type was passed.
     */
    fun onDietClick(type: LWPDietType, isSelected: Boolean) {
        if (isSelected) {
            habits.dietType = type.value
            isNoResponseSelected = false
            noResponseItemLiveData.value = false
        } else {
            habits.dietType = ""
        }
    }

    /**
     * Unchecking "no response" does nothing here; the flag only falls back to false on a later
     * answer.
     */
    fun onNoResponseItemSelected(isSelected: Boolean) {
        if (isSelected) {
            isNoResponseSelected = isSelected
            // Wipes the habits and every UI item so no earlier answer survives the choice.
            clearAllItems()
        }
    }

    fun onNextPageClick() {
        // Only sleep has an upper bound; for example, 30 hours shows the error and emits no event.
        if (habits.hoursOfSleep > 24) {
            showErrorHours()
        } else {
            // SaveData carries the live habits object, so it reflects every answer entered before
            // the click.
            useCaseLiveData.value = if (isNoResponseSelected)
                Event(LWPYourHabitsUseCase.GoToThankYourPageWithoutHabits) else Event(
                LWPYourHabitsUseCase.SaveData(habits)
            )
        }
    }

    /**
     * Only logs; it changes no state.
     */
    fun onNextFocus(bindingAdapterPosition: Int, absoluteAdapterPosition: Int) {
        Timber.tag("LWPYourHabitsFragment")
            .d(
                "bindingAdapterPosition:$bindingAdapterPosition - " +
                        "absoluteAdapterPosition: $absoluteAdapterPosition " +
                        "itemsSize: ${items.size}"
            )
        // With four questions at indices 0 to 3 and diets at 4, position 3 (meals) logs "is last";
        // the lookup uses the position after the current one.
        if (items[bindingAdapterPosition + 1] is LWPYourHabitsDataType.Diets) {
            Timber.tag("LWPYourHabitsFragment").d("is last")
        }
    }

    /**
     * Resets the UI items and habits, so no earlier answer survives a "no response" choice.
     */
    private fun clearAllItems() {
        habits = Habits()
        // Resets diet selections and question text and errors in place, then republishes the list.
        items.forEach {
            when (it) {
                is LWPYourHabitsDataType.Diets -> it.dietQeustion.diets.forEach { item ->
                    item.isSelected = false
                }
                is LWPYourHabitsDataType.Question -> {
                    it.question.content = ""
                    it.question.error = false
                }
            }
        }
        itemsLiveData.value = items
    }

    private fun checkIfItemsAreEmpty() {
        // A return inside these inline forEach lambdas exits checkIfItemsAreEmpty itself, so the
        // flag below is set only when no item has content or a selection.
        items.forEach {
            when (it) {
                is LWPYourHabitsDataType.Diets -> it.dietQeustion.diets.forEach { item ->
                    if (item.isSelected) return
                }
                is LWPYourHabitsDataType.Question -> {
                    if (it.question.content.isNotEmpty()) return
                }
            }
        }
        // For example, clearing the only filled field while no diet is selected turns "no
        // response" on automatically.
        isNoResponseSelected = true
        noResponseItemLiveData.value = true
    }

    /**
     * Rewrites every question's content from habits so the redraw keeps the entered values, and
     * marks only the sleep field as in error.
     */
    private fun showErrorHours() {
        items.forEach {
            when (it) {
                is LWPYourHabitsDataType.Question -> {
                    when (it.question.questionType) {
                        LWPYourHabitsType.HOURS_OF_SLEEP -> {
                            it.question.error = true
                            // Keeps the rejected value visible, for example "30", beside the error
                            // text.
                            it.question.content = "${habits.hoursOfSleep}"
                        }

                        LWPYourHabitsType.NUMBER_OF_STEP -> {
                            it.question.content = "${habits.dailySteps}"
                        }

                        LWPYourHabitsType.LITERS_OF_WATER -> {
                            it.question.content = "${habits.litersOfWater}"
                        }

                        LWPYourHabitsType.NUMBER_OF_MEALS -> {
                            it.question.content = "${habits.numbersOfMeals}"
                        }

                        else -> {}
                    }

                }

                else -> {}
            }
        }

        // Publishing the same list makes observers redraw with the error flag and the restored
        // contents.
        itemsLiveData.value = items
    }

    /**
     * The two outcomes of onNextPageClick: skip the habits when "no response" holds, or save the
     * collected habits.
     */
    sealed class LWPYourHabitsUseCase {
        object GoToThankYourPageWithoutHabits : LWPYourHabitsUseCase()
        data class SaveData(val habits: Habits) : LWPYourHabitsUseCase()
    }
}
