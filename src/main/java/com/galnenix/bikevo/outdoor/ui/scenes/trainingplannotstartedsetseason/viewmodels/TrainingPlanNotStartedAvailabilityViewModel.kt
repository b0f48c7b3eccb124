/*
 * Builds the weekly availability screen as one list: an alert item followed by one day row per
 * received WeeklyAvailability, and sends every result to the view as a one-shot Event on
 * useCaseLiveData. Checking a day goes in two steps: onItemSelected remembers the row and asks for
 * the time picker, then onDayChoose writes the chosen hours and minutes into that remembered row.
 * onNextPageClick allows saving only with 3 to 6 checked days, and setOnSaveClicked turns the day
 * rows into a JSON UserProfileRequest holding the season availability.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Season
import com.galnenix.bikevo.outdoor.models.common.dto.profile.WeeklyAvailability
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedAvailabilityDays
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedAvailabilityType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability.TrainingPlanNotStartedAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability.TrainingPlanNotStartedAvailabilityUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

/**
 * Schermata della disponibilità settimanale per la creazione della Stagione.
 *
 * Elementi:
 * - Header
 * - Alert
 * - Selezione dei giorni della settimana con le relative ore
 */
class TrainingPlanNotStartedAvailabilityViewModel : BaseViewModel() {

    /**
     * Each use case is wrapped in an Event so the view can handle it once even if it observes
     * again.
     */
    val useCaseLiveData = MutableLiveData<Event<MSNStartedAvailabilityUseCase>>()

    //Header
    val headerLiveData = MutableLiveData<TrainingPlanNotStartedHeaderUIItem>()

    /**
     * Only flipped by onTrainingWeekend; nothing in the shown methods reads it.
     */
    private var isTrainingWeekend = false
    /**
     * Index 0 is the alert and the day rows follow, so adapter positions passed to onItemSelected
     * must match this order.
     */
    private val items = mutableListOf<TrainingPlanNotStartedAvailabilityItemType>()
    /**
     * Row waiting for a time from the picker; null when no pick is pending.
     */
    private var positionItem: Int? = null

    /**
     * Setta l'header e aggiunge l'alert e un item per ogni giorno di disponibilità ricevuto
     */
    fun getItems(availability: List<WeeklyAvailability>?) {
        headerLiveData.value =
                TrainingPlanNotStartedHeaderUIItem(
                    titleTextResId = R.string.isa_disponibilita_filled_description
                )

        // Add all items
        /**
         * Add alert
         */
        items.add(
            TrainingPlanNotStartedAvailabilityItemType.AlertUIItem(
                TrainingPlanNotStartedAlertUIItem(
                    titleTextResId =
                            R.string.issa_3_date_empty_piano_maggiore_168gg_alert_description
                )))

        // A null list adds no day rows, leaving only the alert; items are appended, so calling
        // getItems again adds another alert and set of rows. Entry i maps to the i-th day enum
        // constant, so more entries than constants throws. A row starts checked only when hours >
        // 0: h=0, m=30 gives an unchecked row.
        availability
                ?.forEachIndexed { index: Int, availability: WeeklyAvailability ->
                    val day = TrainingPlanNotStartedAvailabilityDays.values()[index]
                    items.add(
                        TrainingPlanNotStartedAvailabilityItemType.DaysAndTimeUIItem(
                            TrainingPlanNotStartedAvailabilityUIItem(
                                day.textResId,
                                availability.h > 0,
                                R.string.isb_disponibilita_filled_label_placeholder_tmp,
                                availability.h,
                                availability.m,
                                day
                            )
                        )
                    )
                }

        // The same mutable list is sent, so later changes to its row items reach whoever holds it.
        useCaseLiveData.value = Event(MSNStartedAvailabilityUseCase.ShowItems(items))
    }

    /**
     * L'utente ha scelto ore e minuti per la riga selezionata in [onItemSelected]
     */
    fun onDayChoose(hours: Int, minutes: Int) {
        //Solo se una riga è stata selezionata
        positionItem?.let {
            // Safe cast only because positionItem is set in onItemSelected after the same cast
            // succeeded on that position.
            val item =
                    (items[it] as TrainingPlanNotStartedAvailabilityItemType.DaysAndTimeUIItem).uiitem
            Timber.tag("SetSeasonAvailability").d("onDayChoose: position $it - h $hours")
            // Minutes alone do not count: hours=0, minutes=45 shows ShowMinHoursDialog, the row
            // stays unchecked, and positionItem stays set so the next pick targets the same row.
            if (hours > 0) {
                item.isChecked = true
                item.trainingHours = hours
                item.trainingMinutes = minutes
                useCaseLiveData.value = Event(MSNStartedAvailabilityUseCase.ShowItems(items))
            } else {
                useCaseLiveData.value =
                        Event(MSNStartedAvailabilityUseCase.ShowMinHoursDialog)
            }
        }
    }

    /**
     * L'utente ha cliccato a qualsiasi giorno della settimana (Checkbox)
     */
    fun onItemSelected(isChecked: Boolean, position: Int) {
        // Cleared first so unchecking a row cancels any pending time pick.
        positionItem = null

        val item =
                (items[position] as TrainingPlanNotStartedAvailabilityItemType.DaysAndTimeUIItem).uiitem
        if (!isChecked) {
            item.trainingHours = 0
            item.trainingMinutes = 0
            item.isChecked = false

            useCaseLiveData.value = Event(MSNStartedAvailabilityUseCase.ShowItems(items))
        } else {
            positionItem = position
            // The row stays unchecked until onDayChoose gets hours > 0, so a cancelled picker
            // leaves it unchecked.
            item.isChecked = false
            useCaseLiveData.value =
                    Event(MSNStartedAvailabilityUseCase.ShowTimePickerDialog)
        }
    }

    /**
     * L'utente è in grado di procedere con la creazione della nuova stagione poichè la ha:
     * - Almeno 3 giorni della settimana con > 0 HH:mm
     * - Max 6 giorni della settimana con > 0 HH:mm
     * else mostra alert per impossibilità di continuare con l'operazione
     */
    fun onNextPageClick() {
        // Counts only DATETIME rows, so the alert item is skipped by its type before the cast.
        var checkedItems = 0
        items.forEach { item ->
            if (item.type == TrainingPlanNotStartedAvailabilityType.DATETIME) {
                if ((item as TrainingPlanNotStartedAvailabilityItemType.DaysAndTimeUIItem).uiitem.isChecked) {
                    checkedItems++
                }
            }
        }

        // For example 2 checked days gives ShowMinDaysDialog, 7 gives ShowMaxDaysDialog, and any
        // of 3 to 6 gives SaveAvailability.
        if (checkedItems < 3) {
            useCaseLiveData.value = Event(MSNStartedAvailabilityUseCase.ShowMinDaysDialog)
        } else if (checkedItems > 6) {
            useCaseLiveData.value = Event(MSNStartedAvailabilityUseCase.ShowMaxDaysDialog)
        } else {
            useCaseLiveData.value = Event(MSNStartedAvailabilityUseCase.SaveAvailability)
        }
    }

    fun onTrainingWeekend() {
        isTrainingWeekend = !isTrainingWeekend
    }

    /**
     * Works on the list passed in, not the field. Every DATETIME row becomes a WeeklyAvailability
     * in list order, checked or not, with null hours or minutes written as 0; unchecked rows carry
     * 0 hours and 0 minutes once onItemSelected has cleared them.
     */
    fun setOnSaveClicked(items: List<TrainingPlanNotStartedAvailabilityItemType>): String {
        val weeklyAvailabilityList = mutableListOf<WeeklyAvailability>()
        val daysAndTimeItems = items.filter { it.type == TrainingPlanNotStartedAvailabilityType.DATETIME }
        daysAndTimeItems.forEach { item ->
            with((item as TrainingPlanNotStartedAvailabilityItemType.DaysAndTimeUIItem)) {
                weeklyAvailabilityList.add(
                    WeeklyAvailability(
                        uiitem.trainingHours ?: 0, uiitem.trainingMinutes ?: 0
                    )
                )
            }
        }

        //Season
        val season = Season(weeklyAvailability = weeklyAvailabilityList)
        val request = UserProfileRequest(
            season = season
        )

        // Gson by default leaves null fields out, so only the fields set on the request appear in
        // the JSON.
        return Gson().toJson(request)
    }


    //Use Case
    sealed class MSNStartedAvailabilityUseCase {

        //Items
        data class ShowItems(val items: List<TrainingPlanNotStartedAvailabilityItemType>) :
                MSNStartedAvailabilityUseCase()

        /**
         * Sent when a day is checked; the picked time comes back through onDayChoose.
         */
        object ShowTimePickerDialog : MSNStartedAvailabilityUseCase()

        object ShowWeekendDialog : MSNStartedAvailabilityUseCase()

        /**
         * Sent by onNextPageClick when fewer than 3 days are checked.
         */
        object ShowMinDaysDialog : MSNStartedAvailabilityUseCase()

        /**
         * Sent by onNextPageClick when more than 6 days are checked.
         */
        object ShowMaxDaysDialog : MSNStartedAvailabilityUseCase()

        /**
         * Sent by onDayChoose when the picked hours are 0.
         */
        object ShowMinHoursDialog : MSNStartedAvailabilityUseCase()

        /**
         * Sent by onNextPageClick when 3 to 6 days are checked; the view is then expected to call
         * setOnSaveClicked.
         */
        object SaveAvailability : MSNStartedAvailabilityUseCase()
    }
}
