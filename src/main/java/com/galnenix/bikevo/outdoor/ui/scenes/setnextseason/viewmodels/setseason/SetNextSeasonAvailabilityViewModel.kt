/*
 * Holds a fixed list of seven weekday availability items, lets the user tick days and give each a
 * training duration through a time picker, and sends every screen action as an Event on
 * useCaseLiveData. getItems should run first, because it stores the profile that later decides
 * where onNextPageClick routes. Ticking a day goes through two calls: onItemSelected remembers the
 * row in positionItem and asks for a picker, then onDayChoose writes the chosen time into that
 * row. The items list is changed in place, and the same list instance is put into every
 * list-carrying event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonAvailabilityDays
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.availability.SetSeasonAvailabilityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

/**
 * Keeps all screen state in memory; every public method updates that state and then posts exactly
 * one event.
 */
class SetNextSeasonAvailabilityViewModel : BaseViewModel() {

    /**
     * Each subclass is one action for the screen; the dialog cases carry string resource ids for
     * title, message and button, not text.
     */
    sealed class SetSeasonAvailabilityUseCase {

        data class ShowItems(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        /**
         * hour and minute are the picker's starting values; onItemSelected always passes 1 and 0.
         */
        data class ShowTimePickerDialog(val title: Int, val hour: Int, val minute: Int) :
            SetSeasonAvailabilityUseCase()

        data class ShowMinDaysDialog(
            val title: Int, val message: Int, val button: Int
        ) : SetSeasonAvailabilityUseCase()

        data class ShowMaxDaysDialog(
            val title: Int, val message: Int, val button: Int
        ) : SetSeasonAvailabilityUseCase()

        data class ShowMinHoursDialog(
            val title: Int, val message: Int, val button: Int
        ) : SetSeasonAvailabilityUseCase()

        data class GoToGoalPageNextSeason(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        data class GoToPeaksPeriodsPageNextSeason(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        data class SaveSeasonNextSeason(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        data class ShowErrorResponse(val title: Int, val message: Int, val button: Int) :
            SetSeasonAvailabilityUseCase()
    }

    /**
     * Flipped only by onTrainingWeekend.
     */
    private var isTrainingWeekend = false
    /**
     * Index 0 is Monday and index 6 is Sunday; callers pass list positions as indices, and every
     * cast to DaysAndTimeUIItem depends on all seven entries being that type.
     */
    private val items = mutableListOf<SetSeasonAvailabilityItemType>()
    /**
     * Index of the row waiting for a picker result; while it is null, onDayChoose does nothing.
     */
    private var positionItem: Int? = null
    private var userProfileType: UserProfilingType = UserProfilingType.LOSE_WEIGHT

    /**
     * Stays 2 until setNextValuePLI runs for a profile.
     */
    private var next: Int = 2

    val useCaseLiveData = MutableLiveData<Event<SetSeasonAvailabilityUseCase>>()
    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()

    init {
        // Every day starts unchecked, with the placeholder label and no hours or minutes.
        items.addAll(
            mutableListOf(SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                SetSeasonAvailabilityUIItem(
                    R.string.isa_disponibilita_filled_monday,
                    false,
                    R.string.isb_disponibilita_filled_label_placeholder_tmp,
                    null,
                    null,
                    SetSeasonAvailabilityDays.MONDAY
                )
            ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    SetSeasonAvailabilityUIItem(
                        R.string.isa_disponibilita_filled_tuesday,
                        false,
                        R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        null,
                        null,
                        SetSeasonAvailabilityDays.TUESDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    SetSeasonAvailabilityUIItem(
                        R.string.isa_disponibilita_filled_wednesday,
                        false,
                        R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        null,
                        null,
                        SetSeasonAvailabilityDays.WEDNESDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    SetSeasonAvailabilityUIItem(
                        R.string.isa_disponibilita_filled_thursday,
                        false,
                        R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        null,
                        null,
                        SetSeasonAvailabilityDays.THURSDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    SetSeasonAvailabilityUIItem(
                        R.string.isa_disponibilita_filled_friday,
                        false,
                        R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        null,
                        null,
                        SetSeasonAvailabilityDays.FRIDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    SetSeasonAvailabilityUIItem(
                        R.string.isa_disponibilita_filled_saturday,
                        false,
                        R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        null,
                        null,
                        SetSeasonAvailabilityDays.SATURDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    SetSeasonAvailabilityUIItem(
                        R.string.isa_disponibilita_filled_sunday,
                        false,
                        R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        null,
                        null,
                        SetSeasonAvailabilityDays.SUNDAY
                    )
                )
            )
        )
    }

    /**
     * Sets the profile before calling setNextValuePLI, so next matches the new profile; for
     * QUALITY, next becomes 10.
     */
    fun getItems(userProfileType: UserProfilingType) {
        this.userProfileType = userProfileType
        headerLiveData.value = SetSeasonHeaderUIItem(
            R.string.isa_disponibilita_filled_title,
            R.string.isa_disponibilita_filled_description
        )
        setNextValuePLI()
        useCaseLiveData.value = Event(SetSeasonAvailabilityUseCase.ShowItems(items))
    }

    /**
     * Applies a picker result to the row stored by onItemSelected. positionItem is not cleared
     * here, so a second result also lands on that row until onItemSelected runs again.
     */
    fun onDayChoose(hours: Int, minutes: Int) {
        positionItem?.let {
            val uiItem = items[it] as SetSeasonAvailabilityItemType.DaysAndTimeUIItem
            Timber.tag("SetSeasonAvailability").d("onDayChoose: position $it - h $hours")
            // Accepted durations: 1 to 11 hours, or exactly 12:00
            when {
                // && binds tighter than ||, so 12 hours counts only with 0 minutes: 11:59 and 1:00
                // pass, while 12:30 and 0:45 fail. Minutes are not checked for hours 1 to 11.
                hours in 1..11 || hours == 12 && minutes == 0 -> {
                    // A day becomes checked only here, once a valid duration arrives.
                    uiItem.uiitem.isChecked = true
                    uiItem.uiitem.trainingHours = hours
                    uiItem.uiitem.trainingMinutes = minutes
                    useCaseLiveData.value = Event(SetSeasonAvailabilityUseCase.ShowItems(items))
                }
                else -> {
                    // A rejected time leaves the row unchecked, because onItemSelected already
                    // cleared it, and positionItem keeps pointing at it.
                    useCaseLiveData.value = Event(
                        SetSeasonAvailabilityUseCase.ShowMinHoursDialog(
                            R.string.isa_disponibilita_alert_title,
                            R.string.isa_disponibilita_alert_description,
                            R.string.isa_disponibilita_alert_ok
                        )
                    )
                }
            }
        }
    }

    /**
     * Called when the user toggles a row; position indexes items directly, so it must be between 0
     * and 6.
     */
    fun onItemSelected(isChecked: Boolean, position: Int) {
        // Cleared first, so unchecking a row also drops any pending picker target.
        positionItem = null
        val uiItem = items[position] as SetSeasonAvailabilityItemType.DaysAndTimeUIItem
        if (isChecked) {
            positionItem = position
            // Stays false until onDayChoose accepts a time; if no valid time comes back, the day
            // remains unchecked.
            uiItem.uiitem.isChecked = false
            useCaseLiveData.value = Event(
                SetSeasonAvailabilityUseCase.ShowTimePickerDialog(
                    R.string.isa_disponibilita_filled_title,
                    1,
                    0
                )
            )
        } else {
            // Unchecking throws away the stored duration, so ticking the day again needs a new
            // picker result.
            uiItem.uiitem.trainingHours = null
            uiItem.uiitem.trainingMinutes = null
            uiItem.uiitem.isChecked = false
            useCaseLiveData.value = Event(SetSeasonAvailabilityUseCase.ShowItems(items))
        }
    }

    /**
     * Only checked rows count, so a ticked day without an accepted time is not included. Between 3
     * and 6 checked days lets the user go on: 2 days shows the minimum dialog, and all 7 shows the
     * maximum dialog.
     */
    fun onNextPageClick() {
        val checked = items.count {
            (it as SetSeasonAvailabilityItemType.DaysAndTimeUIItem).uiitem.isChecked
        }
        when {
            checked < 3 -> useCaseLiveData.value = Event(
                SetSeasonAvailabilityUseCase.ShowMinDaysDialog(
                    R.string.isa_disponibilita_alert_title,
                    R.string.isa_disponibilita_alert_description,
                    R.string.isa_disponibilita_alert_ok
                )
            )
            checked > 6 -> useCaseLiveData.value = Event(
                SetSeasonAvailabilityUseCase.ShowMaxDaysDialog(
                    R.string.isa_disponibilita_alert_title,
                    R.string.isa_disponibilita_alert_description,
                    R.string.isa_disponibilita_alert_ok
                )
            )
            else -> useCaseLiveData.value = when(userProfileType) {
                // The when is used as an expression with no else, so it covers every
                // UserProfilingType. LOSE_WEIGHT saves at once, QUALITY goes to the peaks page and
                // RACE goes to the goal page, each carrying the shared items list.
                UserProfilingType.LOSE_WEIGHT -> Event(
                    SetSeasonAvailabilityUseCase.SaveSeasonNextSeason(
                        items
                    )
                )
                UserProfilingType.QUALITY -> Event(
                    SetSeasonAvailabilityUseCase.GoToPeaksPeriodsPageNextSeason(
                        items
                    )
                )
                UserProfilingType.RACE -> Event(
                    SetSeasonAvailabilityUseCase.GoToGoalPageNextSeason(
                        items
                    )
                )
            }
        }
    }

    /**
     * Toggles the flag, then runs the same day-count check and routing as the next button.
     */
    fun onTrainingWeekend() {
        isTrainingWeekend = !isTrainingWeekend
        onNextPageClick()
    }

    /**
     * Maps each profile to a fixed value for next: LOSE_WEIGHT gives 8, QUALITY gives 10 and RACE
     * gives 11.
     */
    fun setNextValuePLI() {
        next = when(userProfileType){
            UserProfilingType.LOSE_WEIGHT -> 8
            UserProfilingType.QUALITY -> 10
            UserProfilingType.RACE -> 11
        }
    }

    /**
     * Read-only view of next, so it returns 2 if getItems has not run yet.
     */
    val nextValuePLI: Int
        get() = next

    /**
     * Posts a generic error dialog that reuses the availability alert's OK label for its button.
     */
    fun onShowError() {
        useCaseLiveData.value = Event(
            SetSeasonAvailabilityUseCase.ShowErrorResponse(
                R.string.generic_error_title,
                R.string.generic_operation_not_complete,
                R.string.isa_disponibilita_alert_ok
            )
        )
    }
}
