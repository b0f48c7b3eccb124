/*
 * Holds the state of a dialog that creates one season goal, either a race or a special objective.
 * getItems builds one default UI item, keeps it as currentItem and publishes it through
 * useCaseLiveData as ShowItems. The view's setters store the chosen dates, duration, distance,
 * typology and altitude in private fields; the date setters also write into currentItem's
 * sub-items and republish. setOnSaveClicked checks those fields, sets error flags on the
 * sub-items, and emits either ShowItems (to redraw the errors) or SaveGoal. The caller then reads
 * getRace or getTarget to build request payloads. getItems must run first: until then, the date
 * setters only update the stored strings.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.requests.sessions.UpdateFirstSeasonRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalSpecialObjectiveType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonEditGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalCategoryUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalDurationUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalObjectiveDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRaceTypologyUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import java.sql.Date

class SetSeasonGoalCreateGoalDialogViewModel : BaseViewModel() {

    /**
     * In the shown code this list holds at most one entry, because getItems and updateItems both
     * clear it before adding a single wrapped item.
     */
    private var items = mutableListOf<SetSeasonEditGoalItemType>()
    /**
     * Both dates are stored as strings in the DateFormatType.YEAR pattern made by
     * DateUtils.formatDate, and they are converted to API_DATE form whenever a payload or
     * timestamp is built.
     */
    private var startingDate : String? = null
    private var finalDate : String? = null
    /**
     * This is compared with multiDayRace. Only that value keeps finalDate and makes an end date
     * required on save.
     */
    private var durationId : Int? = null
    private var typology: Int? = null
    /**
     * setDistance turns null into 0.0, so this stays null only if the setter was never called.
     */
    private var distance: Double? = null
    private var altitude : Int? = null
    /**
     * This is the single main-content item built by the last getItems call. The date setters edit
     * its sub-items in place.
     */
    private var currentItem : SetSeasonGoalRacesMainContentUIItem? = null
    // Duration id that requires an end date
    private val multiDayRace = 3
    /**
     * Set by onTitleChanged and sent as the objective name or target name.
     */
    private var title : String? = null
    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    /**
     * Every outcome of the dialog (show items, save, cancel) goes through this one stream.
     */
    val useCaseLiveData = MutableLiveData<Event<SetSeasonGoalEditGoalDialogUseCase>>()


    /**
     * ShowItems asks the view to render the list, both on first load and after failed validation.
     * SaveGoal carries the item that passed validation. CancelDialog closes the dialog.
     */
    sealed class SetSeasonGoalEditGoalDialogUseCase {
        data class ShowItems(val items : List<SetSeasonEditGoalItemType>) : SetSeasonGoalEditGoalDialogUseCase()
        data class SaveGoal(val items: SetSeasonGoalRacesMainContentUIItem) : SetSeasonGoalEditGoalDialogUseCase()
        object CancelDialog : SetSeasonGoalEditGoalDialogUseCase()
    }


    /**
     * Resets the header and the list, then builds the default item for RACES or SPECIAL_GOAL. Any
     * other type leaves the list empty but still emits ShowItems, now with no entries. nextRace
     * becomes the item's numberRace, or 0 when null.
     */
    fun getItems(type: TrainingPlanSetSeasonGoalType, nextRace: Int? = null) {
        headerLiveData.value = SetSeasonHeaderUIItem(R.string.isc_obiettivo_empty_state_title, R.string.isc_obiettivo_empty_state_description)
        items.clear()
        when(type) {
            TrainingPlanSetSeasonGoalType.RACES -> {
                createDefaultRace(nextRace)
            }
            TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> {
                createDefaultSpecialGoal(nextRace)
            }
            else -> { }
        }
        useCaseLiveData.value = Event(SetSeasonGoalEditGoalDialogUseCase.ShowItems(items))
    }

    /**
     * Builds a race item with two sub-items, duration and typology, with every error flag off. The
     * option lists come from SessionManager, and the typology distance starts at 0.0.
     */
    private fun createDefaultRace(progressNextRace : Int?) {
        val item = SetSeasonGoalRacesMainContentUIItem(type = SetSeasonGoalContentType.RACES,
            position = 0,
            titleTextResId = R.string.isc_obiettivo_una_gara_closed_race_placeholder,
            numberRace = progressNextRace ?: 0,
            contentTitleText = "",
            itemsGoalContainer = mutableListOf(SetSeasonGoalRacesItemType.DurationUIItem(SetSeasonGoalDurationUIItem(R.string.isc_obiettivo_una_gara_durata_title, SessionManager.racesDurationOptions, null, R.string.isc_obiettivo_una_gara_durata_placeholder, errorStartDate = false, errorEndDate = false, errorStartDateTextResId = R.string.isc_obiettivo_gara_no_data_start_date_alert_description, errorEndDateTextResId = R.string.isc_obiettivo_gara_no_data_end_date_alert_description)),
                SetSeasonGoalRacesItemType.TypologyUIItem(SetSeasonGoalRaceTypologyUIItem(R.string.isc_obiettivo_una_gara_tipologia_title, R.string.isc_obiettivo_una_gara_distanza_placeholder, 0.0, false, R.string.isc_obiettivo_speciale_no_distance_alert_description, suffix = R.string.isc_obiettivo_una_gara_distanza_placeholder_km, typeOfEventList = SessionManager.racesData, typeOfEventHintResId = R.string.isc_obiettivo_una_gara_tipologia_placeholder, mutableListOf(), R.string.isc_obiettivo_una_gara_categoria_placeholder, altitudeDifferenceList = SessionManager.racesTargetTypeOptions, altitudeDifferenceHintResId = R.string.isc_obiettivo_una_gara_dislivello_placeholder))), deleteGoalButtonResId = R.string.isc_obiettivo_una_gara_delete)
        // currentItem must be set here so that setStartingDate and setFinalDate can find the
        // sub-items to update.
        currentItem = item
        items.add(SetSeasonEditGoalItemType.AddGoalRacesMainContent(item))
    }

    /**
     * Builds a special-objective item with a category (date) sub-item and an objective (distance
     * and altitude) sub-item. The category shows the current startingDate, so a date picked before
     * a rebuild appears straight away. The altitude options are copied into a new mutable list.
     */
    private fun createDefaultSpecialGoal(progressNextSpecialGoal: Int?) {
        val item = SetSeasonGoalRacesMainContentUIItem(type = SetSeasonGoalContentType.SPECIAL_GOAL,
            position = 0,
            titleTextResId = R.string.isc_obiettivo_speciale_closed_placeholder,
            numberRace = progressNextSpecialGoal ?: 0,
            contentTitleText = "",
            itemsContainerSpecialObjective = mutableListOf(
                SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem(
                    SetSeasonGoalCategoryUIItem(R.string.isc_obiettivo_open_category_date, R.string.isc_obiettivo_open_category_date_placeholder,
                        date = startingDate, false, errorTextResId = R.string.isc_obiettivo_speciale_no_data_alert_description)),
                SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem(
                    SetSeasonGoalObjectiveDetailUIItem(R.string.isc_obiettivo_open_category_detail_title, R.string.isc_obiettivo_open_category_detail_distance,
                        null, false, R.string.isc_obiettivo_speciale_no_distance_alert_description,
                        suffix = R.string.isc_obiettivo_una_gara_distanza_placeholder_km, altitudeList = SessionManager.racesTargetTypeOptions.toMutableList(), altitudeHintResId = R.string.isc_obiettivo_open_category_detail_dislivello
                    ))), deleteGoalButtonResId = R.string.isc_obiettivo_open_category_detail_delete)
        currentItem = item
        items.add(SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent(item))
    }

    /**
     * For each item, recomputes the error flags on its sub-items from the stored fields and then
     * emits exactly one result for that item. Example: a race with distance 12.5, a start date,
     * durationId 3 and no finalDate sets endingDateError, so ShowItems is emitted instead of
     * SaveGoal.
     */
    fun setOnSaveClicked() {

        var typologyError = false
        var startingDateError = false
        var endingDateError = false
        var specialObjectiveError = false
        var specialCategoryError = false

        for (item in items) {
            if (item is SetSeasonEditGoalItemType.AddGoalRacesMainContent) {
                for (subItem in item.uiitem.itemsGoalContainer) {
                    if (subItem is SetSeasonGoalRacesItemType.TypologyUIItem) {
                        // Both a null distance and 0.0 count as missing for races.
                        subItem.uiitem.error = distance == null || distance == 0.0
                        typologyError =  subItem.uiitem.error
                    }
                    // The type check stands in for an instanceof test. The cast assumes that a
                    // DURATION-typed sub-item is always a DurationUIItem.
                    if (subItem.type == SetSeasonGoalRacesType.DURATION) {
                        (subItem as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.apply {
                            // The qualifier is needed because the apply receiver has its own
                            // startingDate property. Without it, the check would read the
                            // sub-item's copy instead of the stored field.
                            errorStartDate = this@SetSeasonGoalCreateGoalDialogViewModel.startingDate.isNullOrEmpty()
                            startingDateError = errorStartDate
                            // An end date is required only for the multi-day duration. For other
                            // durations, endingDateError stays false.
                            if (durationId == multiDayRace) {
                                errorEndDate = finalDate.isNullOrEmpty()
                                endingDateError = errorEndDate
                            }
                        }
                    }
                }
                // Any single race error keeps the dialog open, and the sub-items now carry their
                // error flags for the redraw.
                useCaseLiveData.value = when {
                    typologyError || startingDateError || endingDateError -> Event(SetSeasonGoalEditGoalDialogUseCase.ShowItems(items))
                    else -> Event(SetSeasonGoalEditGoalDialogUseCase.SaveGoal(item.uiitem))
                }
            } else if (item is SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent) {
                for (subItem in item.uiitem.itemsContainerSpecialObjective) {
                    if (subItem.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.OBJECTIVE) {
                        (subItem as SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem).uiitem.apply {
                            // Only an exact 0.0 is flagged here, so a distance that was never set
                            // (null) does not raise the objective error.
                            error = this@SetSeasonGoalCreateGoalDialogViewModel.distance == 0.0
                            specialObjectiveError = error
                        }
                    }
                    if (subItem.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) {
                        (subItem as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem).uiitem.apply {
                            error = startingDate.isNullOrEmpty()
                            specialCategoryError = (subItem).uiitem.error
                        }
                    }
                }
                // Both the objective check and the date check must pass before the special goal is
                // emitted for saving.
                useCaseLiveData.value = when {
                    specialObjectiveError || specialCategoryError -> Event(SetSeasonGoalEditGoalDialogUseCase.ShowItems(items))
                    else -> Event(SetSeasonGoalEditGoalDialogUseCase.SaveGoal(item.uiitem))
                }
            }
        }
    }

    /**
     * No state is cleared. The stored fields keep their values for as long as this ViewModel
     * lives.
     */
    fun setOnCancelClicked() {
        useCaseLiveData.value = Event(SetSeasonGoalEditGoalDialogUseCase.CancelDialog)
    }
    /**
     * Stores the title for the payloads and copies it into every item's contentTitleText, so a
     * later redraw keeps the typed text. Nothing is emitted.
     */
    fun onTitleChanged(title : String) {
        this.title = title
        items.forEach {
            if (it is SetSeasonEditGoalItemType.AddGoalRacesMainContent) {
                it.uiitem.contentTitleText = title
            } else if (it is SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent) {
                it.uiitem.contentTitleText = title
            }
        }
    }

    /**
     * Returns null when no start date was picked. Otherwise it reformats the stored string to
     * API_DATE and parses it with java.sql.Date.valueOf, which throws IllegalArgumentException
     * unless the text has the yyyy-[m]m-[d]d form. The result is epoch millis at local midnight.
     */
    fun getStartingDateLong() : Long? {
        if (startingDate.isNullOrEmpty()) return null
        return Date.valueOf(DateUtils.getDateFormatted(startingDate, DateFormatType.API_DATE, DateFormatType.YEAR)).time
    }

    /**
     * Works the same way as getStartingDateLong, applied to finalDate.
     */
    fun getFinalDateLong() : Long? {
        if (finalDate.isNullOrEmpty()) return null
        return Date.valueOf(DateUtils.getDateFormatted(finalDate, DateFormatType.API_DATE, DateFormatType.YEAR)).time
    }

    /**
     * Picking any duration other than multi-day clears finalDate. Save then no longer needs an end
     * date, and getRace falls back to the start date. Example: durationId 1 gives finalDate =
     * null.
     */
    fun setDurationSelectedId(durationId: Int) {
        this.durationId = durationId
        if (durationId != multiDayRace) {
            finalDate = null
        }
    }

    fun setAltitude(altitude: Int) {
        this.altitude = altitude
    }

    fun setTypology(typology: Int) {
        this.typology = typology
    }

    /**
     * A null input is stored as 0.0, which both save checks treat as a missing distance.
     */
    fun setDistance(distance: Double?) {
        this.distance = distance ?: 0.0
    }

    /**
     * Formats the millis into the stored field, then writes the same string into currentItem's
     * matching sub-item: the duration's startingDate for races, the category's date otherwise. It
     * then rebuilds the list so the view redraws.
     */
    fun setStartingDate(date : Long) {
        this.startingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
        currentItem?.let { currentItem ->
            if (currentItem.type == SetSeasonGoalContentType.RACES) {
                currentItem.itemsGoalContainer.forEach { goalContainer ->
                    if (goalContainer.type == SetSeasonGoalRacesType.DURATION) {
                        (goalContainer as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.startingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                }
                // Inside let, currentItem is non-null, so its own type is what gets passed on.
                updateItems(this.currentItem?.type ?: SetSeasonGoalContentType.RACES)
            } else {
                currentItem.itemsContainerSpecialObjective.forEach { goalContainer ->
                    if (goalContainer.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) {
                        (goalContainer as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem).uiitem.date = DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                }
                updateItems(this.currentItem?.type ?: SetSeasonGoalContentType.SPECIAL_GOAL)
            }
        }
    }

    /**
     * Only race items receive the end date and a redraw. For a special goal, finalDate is stored
     * without any redraw. The current duration is not checked here, so a later
     * setDurationSelectedId call may still clear it.
     */
    fun setFinalDate(date : Long) {
        this.finalDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
        currentItem?.let { currentItem ->
            if (currentItem.type == SetSeasonGoalContentType.RACES) {
                currentItem.itemsGoalContainer.forEach { goalContainer ->
                    if (goalContainer.type == SetSeasonGoalRacesType.DURATION) {
                        (goalContainer as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.endingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                }
                updateItems(this.currentItem?.type ?: SetSeasonGoalContentType.RACES)
            }
        }

    }

    /**
     * Re-wraps currentItem in the wrapper type that matches its content type and emits ShowItems.
     * Sub-item edits made before this call are already on currentItem, so the rebuilt list shows
     * them.
     */
    private fun updateItems(type: SetSeasonGoalContentType) {
        items.clear()
        when (type) {
            SetSeasonGoalContentType.RACES -> {
                currentItem?.let { items.add(SetSeasonEditGoalItemType.AddGoalRacesMainContent(it)) }
            }
            SetSeasonGoalContentType.SPECIAL_GOAL -> {
                currentItem?.let { items.add(SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent(it)) }
            }
            else -> { }
        }
        useCaseLiveData.value = Event(SetSeasonGoalEditGoalDialogUseCase.ShowItems(items))
    }

    /**
     * Maps the stored race fields onto the request, with typology sent as the id. When no
     * finalDate is set, toDate repeats fromDate, so a single-day race has equal dates.
     */
    fun getRace(): UpdateFirstSeasonRequest.Objectives {
        return UpdateFirstSeasonRequest.Objectives(id = typology,
            name = title,
            duration = durationId,
            fromDate = DateUtils.getDateFormatted(startingDate, DateFormatType.API_DATE, DateFormatType.YEAR),
            toDate = if (finalDate != null) DateUtils.getDateFormatted(finalDate, DateFormatType.API_DATE, DateFormatType.YEAR)
            else DateUtils.getDateFormatted(startingDate, DateFormatType.API_DATE, DateFormatType.YEAR),
            distance = distance)
    }

    /**
     * Builds the special-objective payload from the title, start date, distance and altitude.
     * Typology, duration and finalDate are not used here.
     */
    fun getTarget(): Target {
        return Target(targetName = title,
            date = DateUtils.getDateFormatted(this.startingDate, DateFormatType.API_DATE, DateFormatType.YEAR),
            distance = distance,
            altitude = altitude)
    }
}
