/*
 * Backs a habits questionnaire step: it builds a fixed list of four numeric questions followed by
 * one diet choice, and publishes it through LiveData once getItems is called. Text and diet
 * callbacks write answers into one shared Habits object. A "no response" flag is kept in step with
 * noResponseItemLiveData: it is cleared by any input and set when every field is blank or when the
 * user picks the option, which also wipes the items. onNextPageClick either marks the sleep field
 * as an error and reposts the list, or emits an event that carries the habits.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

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

/**
 * State lives in three places: items (what the UI shows), habits (the parsed answers) and
 * isNoResponseSelected, which onNextPageClick reads.
 */
class SetNextSeasonYourHabitsViewModel: BaseViewModel() {
    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val itemsLiveData = MutableLiveData<List<LWPYourHabitsDataType>>()
    /**
     * Mirrors isNoResponseSelected; every write to that flag in this class also posts the same
     * value here.
     */
    val noResponseItemLiveData = MutableLiveData<Boolean>()
    /**
     * Each navigation request is wrapped in a new Event holding a LWPYourHabitsUseCase.
     */
    val useCaseLiveData = MutableLiveData<Event<LWPYourHabitsUseCase>>()
    /**
     * When true, onNextPageClick skips the sleep-hours limit check.
     */
    private var isNoResponseSelected = false
    /**
     * Starts default-constructed; the same instance is handed to GoToSeasonDateFragment.
     */
    private var habits = Habits()
    /**
     * Built once in init; the same list instance is reposted, so the UI sees changes to its
     * elements' content, error and isSelected only when itemsLiveData is set again.
     */
    private val items = mutableListOf<LWPYourHabitsDataType>()

    /**
     * Order matters: sleep, steps, water and meals come first and the Diets entry comes last,
     * which onNextFocus relies on. A maxLength of 2 lets sleep accept up to 99, hence the later
     * over-24 check. Only the meals field uses IME_ACTION_DONE, as the last text field.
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
                        questionType = LWPYourHabitsType.DIET_TYPE,
                        titleResId = R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_title,
                        diets = mutableListOf(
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

    /**
     * Nothing reaches the UI until this is called; it posts the header and then the items.
     */
    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_a_profilazione_stile_di_vita_abitudini_label,
            R.string.uno_a_profilazione_stile_di_vita_abitudini_title,
            R.string.uno_a_profilazione_stile_di_vita_abitudini_description
        )
        itemsLiveData.value = items
    }

    /**
     * Empty text resets the stored value to its default. It then checks whether every field is
     * now blank, and if so turns the no-response option back on.
     */
    fun onQuestionTextChanged(questionType: LWPYourHabitsType, text: String) {
        if (text.isEmpty()) {
            when (questionType) {
                LWPYourHabitsType.HOURS_OF_SLEEP -> habits.hoursOfSleep = 0
                // Clearing the steps field stores 10 rather than 0, the same default that
                // clearAllItems uses.
                LWPYourHabitsType.NUMBER_OF_STEP -> habits.dailySteps = 10
                LWPYourHabitsType.LITERS_OF_WATER -> habits.litersOfWater = 0
                else -> habits.numbersOfMeals = 0
            }
            // This check reads question content in items, not habits, so it depends on the UI
            // having already written the cleared text into the item.
            checkIfItemsAreEmpty()
            return
        }
        // The else branch covers NUMBER_OF_MEALS and any other type, DIET_TYPE included. The text
        // must be a plain integer, since toInt throws otherwise; for example "8" gives 8.
        when (questionType) {
            LWPYourHabitsType.HOURS_OF_SLEEP -> {
                habits.hoursOfSleep = text.toInt()
            }
            LWPYourHabitsType.NUMBER_OF_STEP -> {
                habits.dailySteps = text.toInt()
            }
            LWPYourHabitsType.LITERS_OF_WATER -> {
                habits.litersOfWater = text.toInt()
            }
            else -> {
                habits.numbersOfMeals = text.toInt()
            }
        }
        // Any typed value cancels no-response, both in the flag and on screen.
        isNoResponseSelected = false
        noResponseItemLiveData.value = false
    }


    /**
     * Only one diet is stored, as the enum's value. This method does not touch the items'
     * isSelected, and deselecting never calls checkIfItemsAreEmpty, so unticking a diet alone does
     * not turn no-response back on.
     */
    fun onDietClick(type: LWPDietType, isSelected: Boolean) {
        if (isSelected) {
            habits.dietType = type.value
            isNoResponseSelected = false
            noResponseItemLiveData.value = false
        } else {
            // Deselecting stores an empty string, whereas clearAllItems stores null.
            habits.dietType = ""
        }
    }

    /**
     * A false argument is ignored; the flag is only cleared again through new input.
     */
    fun onNoResponseItemSelected(isSelected: Boolean) {
        Timber.tag("SetNextHabits").d("onNoResponseItemSelected: $isSelected")
        if (isSelected) {
            isNoResponseSelected = isSelected
            clearAllItems()
        }
    }

    /**
     * The limit applies only when no-response is off. For example, a sleep value of 25 is greater
     * than 24 and shows the error, while 24 passes and navigates.
     */
    fun onNextPageClick() {
        if(habits.hoursOfSleep > 24 && !isNoResponseSelected) {
            showErrorHours()
        }
        else {
            useCaseLiveData.value =
                Event(LWPYourHabitsUseCase.GoToSeasonDateFragment(habits))
        }
    }

    /**
     * Only logs. It checks whether the next item is the Diets block, which is the case for
     * position 3 (meals), since index 4 holds Diets. bindingAdapterPosition must be below
     * items.size - 1 so that the lookup stays in range.
     */
    fun onNextFocus(bindingAdapterPosition: Int, absoluteAdapterPosition: Int) {
        Timber.tag("LWPYourHabitsFragment").d(
            "bindingAdapterPosition:$bindingAdapterPosition - absoluteAdapterPosition: $absoluteAdapterPosition itemsSize: ${items.size}"
        )
        if (items[bindingAdapterPosition + 1] is LWPYourHabitsDataType.Diets) {
            Timber.tag("LWPYourHabitsFragment").d("is last")
        }
    }

    /**
     * Resets both views of the data: item contents, errors and diet ticks first, then the habits
     * values to the same defaults the empty-text path uses (steps 10, others 0), with dietType set
     * to null. It then reposts the list.
     */
    private fun clearAllItems() {
        items.forEach {
            when(it) {
                is LWPYourHabitsDataType.Diets -> {
                    it.dietQeustion.diets.forEach { diet ->
                        diet.isSelected = false
                    }
                }
                is LWPYourHabitsDataType.Question -> {
                    Timber.tag("SetNextHabits")
                        .d("clearAllItems: pre it.question.content ${it.question.content}")
                    it.question.content = ""
                    Timber.tag("SetNextHabits")
                        .d("clearAllItems:  post it.question.content ${it.question.content}")
                    it.question.error = false
                }
            }
        }
        habits.hoursOfSleep = 0
        habits.litersOfWater = 0
        habits.numbersOfMeals = 0
        habits.dailySteps = 10
        habits.dietType = null
        itemsLiveData.value = items
    }


    /**
     * Returns at the first question with content or the first ticked diet. Only when all five
     * items are empty does it set no-response; for example, clearing the last filled field with no
     * diet ticked sets the flag and the UI option to true.
     */
    private fun checkIfItemsAreEmpty() {
        items.forEach {
            when(it){
                is LWPYourHabitsDataType.Diets -> {
                    it.dietQeustion.diets.forEach {
                        if (it.isSelected) {
                            return
                        }
                    }
                }
                is LWPYourHabitsDataType.Question -> {
                    if (it.question.content.isNotEmpty()) {
                        return
                    }
                }
            }
        }
        isNoResponseSelected = true
        noResponseItemLiveData.value = true
    }

    /**
     * Flags only the sleep question as an error, but rewrites every question's content from habits
     * so the reposted list shows the stored values. A steps field that was never filled therefore
     * shows "10", and empty water or meals fields show "0".
     */
    private fun showErrorHours() {
        items.forEach {
            when (it) {
                is LWPYourHabitsDataType.Question -> {
                    when (it.question.questionType) {
                        LWPYourHabitsType.HOURS_OF_SLEEP -> {
                            it.question.error = true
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
                is LWPYourHabitsDataType.Diets -> {

                }
            }
        }
        itemsLiveData.value = items
    }
    /**
     * The outcome of the Next action; GoToSeasonDateFragment carries the collected habits to the
     * next screen.
     */
    sealed class LWPYourHabitsUseCase {
        data class GoToSeasonDateFragment(val habits: Habits): LWPYourHabitsUseCase()
        object GoToThankYourPageWithoutHabits: LWPYourHabitsUseCase()
    }
}
