/*
 * Drives a screen where the user picks training days of the week and a daily training time for
 * each, then checks the choice before moving on. A fixed list of seven day items is held in memory
 * and changed in place, and each change reaches the view as a use case wrapped in an Event.
 * Checking a day does not mark it at once: onItemSelected remembers the position and asks for a
 * time picker, and only a later onDayChoose with an accepted time marks the day checked.
 * onNextPageClick counts the checked days and routes by the session user's plan type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonAvailabilityDays
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.availability.SetSeasonAvailabilityUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber

class SetSeasonAvailabilityViewModel : BaseViewModel() {

    /**
     * Index of the day waiting for a time from the picker. It is set only when onItemSelected
     * checks a day and cleared at the start of every onItemSelected call. While it is null,
     * onDayChoose does nothing.
     */
    private var positionItem: Int? = null
    /**
     * Flipped by each onTrainingWeekend call.
     */
    private var isTrainingWeekend: Boolean = false

    val headerLiveData: MutableLiveData<SetSeasonHeaderUIItem> = MutableLiveData<SetSeasonHeaderUIItem>()
    /**
     * Carries every outcome of this view model to the view. The cases that carry the list all pass
     * this same items instance, so the view sees the current in-place state.
     */
    val useCaseLiveData: MutableLiveData<Event<SetSeasonAvailabilityUseCase>> = MutableLiveData<Event<SetSeasonAvailabilityUseCase>>()

    /**
     * Seven items in Monday-to-Sunday order. An item's index is the position passed to
     * onItemSelected. The casts below assume every entry is a DaysAndTimeUIItem, and all entries
     * share one hint resource.
     */
    private val items: MutableList<SetSeasonAvailabilityItemType> = mutableListOf<SetSeasonAvailabilityItemType>().apply {
        addAll(
            listOf(
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_monday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.MONDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_tuesday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.TUESDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_wednesday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.WEDNESDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_thursday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.THURSDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_friday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.FRIDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_saturday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.SATURDAY
                    )
                ),
                SetSeasonAvailabilityItemType.DaysAndTimeUIItem(
                    uiitem = SetSeasonAvailabilityUIItem(
                        dayOfWeekTextResId = R.string.isa_disponibilita_filled_sunday,
                        hintHoursAndMinuetsResId = R.string.isb_disponibilita_filled_label_placeholder_tmp,
                        day = SetSeasonAvailabilityDays.SUNDAY
                    )
                )
            )
        )
    }


    /**
     * Posts the header texts first, then the list. Items are never rebuilt, so a second call shows
     * the choices made earlier rather than a reset list.
     */
    fun getItems() {
        headerLiveData.value = SetSeasonHeaderUIItem(
            titleTextResId = R.string.isa_disponibilita_filled_title,
            descriptionTextResId = R.string.isa_disponibilita_filled_description
        )
        useCaseLiveData.value = Event(SetSeasonAvailabilityUseCase.ShowItems(items))
    }

    /**
     * Applies the picked time to the day stored in positionItem. For example, 12:00 is accepted,
     * while 12:30, 0:45 or 13:00 show the min-hours dialog. In that case the day stays unchecked,
     * because onItemSelected already set isChecked to false.
     */
    fun onDayChoose(hours: Int, minutes: Int) {
        positionItem?.let {
            with(items[it] as SetSeasonAvailabilityItemType.DaysAndTimeUIItem) {
                Timber.tag("SetSeasonAvailability").d("onDayChoose: position $it - h $hours")
                // Accepted training time: from 1 hour up to exactly 12:00
                if (hours in 1..11 || hours == 12 && minutes == 0) {
                    uiitem.isChecked = true
                    uiitem.trainingHours = hours
                    uiitem.trainingMinutes = minutes
                    useCaseLiveData.value = Event(SetSeasonAvailabilityUseCase.ShowItems(items))
                } else {
                    useCaseLiveData.value = Event(
                        SetSeasonAvailabilityUseCase.ShowMinHoursDialog(
                            title = R.string.isa_disponibilita_alert_title,
                            message = R.string.isa_disponibilita_alert_description,
                            button = R.string.isa_disponibilita_alert_ok
                        )
                    )
                }
            }
        }
    }

    /**
     * Handles a day's checkbox toggle. Unchecking clears the stored time and refreshes the list at
     * once. Checking starts a time picker at 1:00, and the day becomes checked only if onDayChoose
     * then accepts a time. positionItem is reset first, so a picker result applies only to the day
     * checked last.
     */
    fun onItemSelected(isChecked: Boolean, position: Int) {
        positionItem = null
        with(items[position] as SetSeasonAvailabilityItemType.DaysAndTimeUIItem) {
            if (!isChecked) {
                uiitem.trainingHours = null
                uiitem.trainingMinutes = null
                uiitem.isChecked = isChecked
                useCaseLiveData.value = Event(SetSeasonAvailabilityUseCase.ShowItems(items))
            } else {
                positionItem = position
                // Kept unchecked until an accepted time comes back, so without one the day stays
                // unchecked in the items.
                uiitem.isChecked = false
                useCaseLiveData.value = Event(
                    SetSeasonAvailabilityUseCase.ShowTimePickerDialog(
                        title = R.string.isa_disponibilita_filled_title,
                        hour = 1,
                        minute = 0
                    )
                )
            }
        }
    }

    /**
     * Requires between 3 and 6 checked days inclusive. For example, 2 checked days give
     * ShowMinDaysDialog, 7 give ShowMaxDaysDialog, and 4 go on to the routing below. The min and
     * max dialogs use the same texts.
     */
    fun onNextPageClick() {
        val checkedCount =
            items.map { item -> (item as SetSeasonAvailabilityItemType.DaysAndTimeUIItem).uiitem.isChecked }
                .count { isChecked -> isChecked }

        if (checkedCount < 3) {
            useCaseLiveData.value = Event(
                SetSeasonAvailabilityUseCase.ShowMinDaysDialog(
                    title = R.string.isa_disponibilita_alert_title,
                    message = R.string.isa_disponibilita_alert_description,
                    button = R.string.isa_disponibilita_alert_ok
                )
            )
        } else if (checkedCount > 6) {
            useCaseLiveData.value = Event(
                SetSeasonAvailabilityUseCase.ShowMaxDaysDialog(
                    title = R.string.isa_disponibilita_alert_title,
                    message = R.string.isa_disponibilita_alert_description,
                    button = R.string.isa_disponibilita_alert_ok
                )
            )
        } else {
            // Routes by plan type: QUALITY goes to the peaks periods page and RACES to the goal
            // page. Any other plan type, or a null profile, saves the season straight away. Each
            // route passes the items along.
            useCaseLiveData.value =
                when (SessionManager.userProfile?.planType) {
                    PlanType.QUALITY -> Event(SetSeasonAvailabilityUseCase.GoToPeaksPeriodsPage(items))
                    PlanType.RACES -> Event(SetSeasonAvailabilityUseCase.GoToGoalPage(items))
                    else -> Event(SetSeasonAvailabilityUseCase.SaveSeason(items))
                }
        }
    }

    /**
     * Flips isTrainingWeekend, then runs the same day-count check and routing as onNextPageClick.
     * The flag does not change that check.
     */
    fun onTrainingWeekend() {
        isTrainingWeekend = !isTrainingWeekend
        onNextPageClick()

    }

    /**
     * Posts a generic error dialog that reuses the availability alert's OK button text.
     */
    fun onShowError() {
        useCaseLiveData.value = Event(
            SetSeasonAvailabilityUseCase.ShowErrorResponse(
                title = R.string.generic_error_title,
                message = R.string.generic_operation_not_complete,
                button = R.string.isa_disponibilita_alert_ok
            )
        )
    }

    /**
     * Every outcome the view handles. The four list-carrying cases hold a reference to the items
     * list itself, not a copy, so later changes to the items show through them.
     */
    sealed class SetSeasonAvailabilityUseCase {
        data class ShowItems(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        data class GoToGoalPage(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        data class GoToPeaksPeriodsPage(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        data class SaveSeason(val items: MutableList<SetSeasonAvailabilityItemType>) :
            SetSeasonAvailabilityUseCase()

        /**
         * hour and minute are the picker's starting values; onItemSelected always sends 1 and 0.
         */
        data class ShowTimePickerDialog(@StringRes val title: Int, val hour: Int, val minute: Int) :
            SetSeasonAvailabilityUseCase()

        data class ShowMinDaysDialog(
            @StringRes val title: Int,
            @StringRes val message: Int,
            @StringRes val button: Int
        ) : SetSeasonAvailabilityUseCase()

        data class ShowMaxDaysDialog(
            @StringRes val title: Int,
            @StringRes val message: Int,
            @StringRes val button: Int
        ) : SetSeasonAvailabilityUseCase()

        data class ShowMinHoursDialog(
            @StringRes val title: Int,
            @StringRes val message: Int,
            @StringRes val button: Int
        ) : SetSeasonAvailabilityUseCase()

        data class ShowErrorResponse(
            @StringRes val title: Int,
            @StringRes val message: Int,
            @StringRes val button: Int
        ) : SetSeasonAvailabilityUseCase()
    }
}
