/*
 * Backs a dialog that edits one season goal, either a race or a special objective, held as a
 * single SetSeasonGoalRacesMainContentUIItem. getItems loads that item, copies its dates into the
 * view model and posts ShowItems. The setters record the user's choices, and the date setters
 * write each new date back into the item and call getItems again so the list is re-posted.
 * onUpdateClicked sets error flags on the item's sub-items and posts either ShowItems to redraw
 * them or SaveGoal, while getRace and getTarget turn the stored fields into request objects.
 * getItems must run first, because the other methods read the item and list it fills.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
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
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import java.sql.Date

/**
 * All screen output goes through the two LiveData fields; the private fields keep the dialog's
 * state between callbacks.
 */
class SetSeasonGoalUpdateGoalDialogViewModel : BaseViewModel() {

    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    /**
     * Every action result is posted here wrapped in Event, as one of the
     * SetSeasonGoalUpdateGoalDialogUseCase cases declared at the end of the class.
     */
    val useCaseLiveData = MutableLiveData<Event<SetSeasonGoalUpdateGoalDialogUseCase>>()

    /**
     * After getItems it holds exactly one wrapper around currentItem, and the wrapper's class
     * decides whether onUpdateClicked and onDeleteItem treat the goal as a race or as a special
     * objective.
     */
    private var items = mutableListOf<SetSeasonEditGoalItemType>()
    /**
     * getItems wraps this same instance in the list, so the date setters edit its sub-items in
     * place and the list sees the change.
     */
    private var currentItem: SetSeasonGoalRacesMainContentUIItem? = null
    private var title: String = ""
    /**
     * Held in the YEAR pattern produced by DateUtils.formatDate and converted again whenever
     * millis or request fields are built.
     */
    private var startingDate: String? = null
    private var endingDate: String? = null
    /**
     * Sent as the objective id in getRace.
     */
    private var typology: Int? = null
    private var distance: Double? = null
    private var durationId: Int? = null
    /**
     * Sent as altitude in getTarget.
     */
    private var durationRaceSpecialGoal: Int? = null
    // Duration id of a race lasting several days, the only one with an ending date
    private val multiDayRace: Int = 3

    fun getItems(item: SetSeasonGoalRacesMainContentUIItem) {
        headerLiveData.value = SetSeasonHeaderUIItem(
            titleTextResId = R.string.isa_date_specifica_filled_title,
            descriptionTextResId = R.string.isa_date_specifica_filled_description
        )
        // Clearing first means repeated calls, such as those from the date setters, replace the
        // single entry instead of appending another.
        items.clear()
        currentItem = item

        when (item.type) {
            SetSeasonGoalContentType.RACES -> {
                // Only the race branch takes the title from the item; for a special goal, title
                // keeps its previous value until onTitleChanged.
                title = item.contentTitleText
                items.add(SetSeasonEditGoalItemType.AddGoalRacesMainContent(item))
                // first throws NoSuchElementException when no DURATION sub-item exists, and the
                // cast throws if that sub-item has another class.
                val durationItem =
                    item.itemsGoalContainer.first { it.type == SetSeasonGoalRacesType.DURATION }
                        .let { it as SetSeasonGoalRacesItemType.DurationUIItem }
                startingDate = durationItem.uiitem.startingDate
                // A null ending date leaves endingDate as it was instead of clearing it.
                if (durationItem.uiitem.endingDate != null) {
                    endingDate = durationItem.uiitem.endingDate
                }
            }
            SetSeasonGoalContentType.SPECIAL_GOAL -> {
                val categoryItem =
                    item.itemsContainerSpecialObjective.first {
                        it.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY
                    }
                        .let { it as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem }
                // A special goal has only this one date, so endingDate is not read in this branch.
                startingDate = categoryItem.uiitem.date
                items.add(SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent(item))
            }
        }
        useCaseLiveData.value = Event(
            SetSeasonGoalUpdateGoalDialogUseCase.ShowItems(items)
        )
    }

    /**
     * Also writes the title into the wrapped item, so the item sent by SaveGoal already carries
     * it.
     */
    fun onTitleChanged(title: String) {
        this.title = title
        items.forEach {
            when (it) {
                is SetSeasonEditGoalItemType.AddGoalRacesMainContent -> {
                    it.uiitem.contentTitleText = title
                }
                is SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent -> {
                    it.uiitem.contentTitleText = title
                }
            }
        }
    }

    /**
     * Null or empty gives null. Otherwise DateUtils converts the text, and java.sql.Date.valueOf
     * accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException on anything else. The result
     * is local midnight of that day in millis.
     */
    fun getRaceStartLong(): Long? {
        return if (startingDate.isNullOrEmpty()) {
            null
        } else
            Date.valueOf(
                DateUtils.getDateFormatted(
                    startingDate,
                    DateFormatType.API_DATE,
                    DateFormatType.YEAR
                )
            ).time
    }

    /**
     * Same conversion as getRaceStartLong, applied to endingDate, which setDurationSelectedId may
     * have set to null.
     */
    fun getRaceEndLong(): Long? {
        return if (endingDate.isNullOrEmpty()) {
            null
        } else
            Date.valueOf(
                DateUtils.getDateFormatted(
                    endingDate,
                    DateFormatType.API_DATE,
                    DateFormatType.YEAR
                )
            ).time
    }

    /**
     * Both the field and the sub-item get the same formatted text. Either branch ends in getItems,
     * which rebuilds the list from the edited item and posts ShowItems again. If getItems has not
     * run, only the field changes.
     */
    fun setStartingDate(date: Long) {
        startingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
        currentItem?.let { contentItem ->
            if (contentItem.type == SetSeasonGoalContentType.RACES) {
                contentItem.itemsGoalContainer.forEach {
                    if (it.type == SetSeasonGoalRacesType.DURATION) {
                        (it as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.startingDate =
                            DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                }
                getItems(contentItem)
            } else {
                contentItem.itemsContainerSpecialObjective.forEach {
                    if (it.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) {
                        (it as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem).uiitem.date =
                            DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                }
                getItems(contentItem)
            }
        }
    }

    /**
     * Only race sub-items hold an ending date; for a special goal only the field changes and
     * nothing is re-posted.
     */
    fun setFinalDate(date: Long) {
        endingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
        currentItem?.let { contentItem ->
            if (contentItem.type == SetSeasonGoalContentType.RACES) {
                contentItem.itemsGoalContainer.forEach {
                    if (it.type == SetSeasonGoalRacesType.DURATION) {
                        (it as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.endingDate =
                            DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                }
                getItems(contentItem)
            }
        }
    }

    /**
     * Any duration other than multiDayRace drops the ending date, so getRace then uses
     * startingDate as toDate. The DURATION sub-item's own endingDate is left untouched here.
     */
    fun setDurationSelectedId(id: Int) {
        durationId = id
        if (durationId != multiDayRace) {
            endingDate = null
        }
    }

    fun setTypology(id: Int) {
        typology = id
    }

    fun setDistance(distance: Double?) {
        // Null becomes 0.0, which onUpdateClicked flags as an error on the typology or objective
        // sub-item.
        this.distance = distance ?: 0.0
    }

    fun setDurationRaceSelected(distance: Int) {
        durationRaceSpecialGoal = distance
    }

    /**
     * Both dates are converted from the YEAR display format to API_DATE.
     */
    fun getRace(): UpdateFirstSeasonRequest.Objectives {
        return UpdateFirstSeasonRequest.Objectives(
            id = typology,
            name = title,
            duration = durationId,
            fromDate = DateUtils.getDateFormatted(
                startingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            ),
            toDate = if (endingDate != null) {
                DateUtils.getDateFormatted(
                    endingDate,
                    DateFormatType.API_DATE,
                    DateFormatType.YEAR
                )
            } else {
                // Without an ending date the race ends on the day it starts, so fromDate and
                // toDate are equal.
                DateUtils.getDateFormatted(
                    startingDate,
                    DateFormatType.API_DATE,
                    DateFormatType.YEAR
                )
            },
            distance = distance
        )
    }

    /**
     * Uses the single startingDate because a special goal has no ending date.
     */
    fun getTarget(): Target {
        return Target(
            targetName = title,
            date = DateUtils.getDateFormatted(
                startingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            ),
            distance = distance,
            altitude = durationRaceSpecialGoal
        )
    }

    /**
     * Validates the wrapped item and posts ShowItems when any flag is set, so the list redraws
     * with its error fields, or SaveGoal with the edited item otherwise. With an empty list
     * nothing is posted.
     */
    fun onUpdateClicked() {
        // The flags are declared outside the loops, so each sub-item of a matching type overwrites
        // its flag and the last one wins.
        var typologyError = false
        var dateStartRaceError = false
        var dateEndRaceError = false
        var distanceSpecialGoalError = false
        var dateObjectiveSpecialGoalError = false
        items.forEach {
            when (it) {
                is SetSeasonEditGoalItemType.AddGoalRacesMainContent -> {
                    it.uiitem.itemsGoalContainer.forEach { item ->
                        when (item) {
                            is SetSeasonGoalRacesItemType.TypologyUIItem -> {
                                // The typology error depends only on distance, not on the stored
                                // typology id.
                                item.uiitem.error = distance == 0.0
                                typologyError = item.uiitem.error
                            }
                            else -> {}
                        }
                        if (item.type == SetSeasonGoalRacesType.DURATION) {
                            val duration =
                                (item as SetSeasonGoalRacesItemType.DurationUIItem).uiitem
                            // Checks the sub-item's date rather than the startingDate field;
                            // setStartingDate writes the same text to both.
                            duration.errorStartDate =
                                duration.startingDate.isNullOrEmpty()
                            dateStartRaceError = duration.errorStartDate
                            // multiDayRace is compared with the ui item's own durationId here.
                            // Only for that duration is an empty ending date an error.
                            if (duration.durationId == multiDayRace) {
                                duration.errorEndDate =
                                    duration.endingDate.isNullOrEmpty()
                                dateEndRaceError = duration.errorEndDate
                            }
                        }
                    }
                    // Posted once per wrapper inside the forEach, which is one event given the
                    // single entry that getItems leaves.
                    useCaseLiveData.value = Event(
                        if (typologyError || dateStartRaceError || dateEndRaceError) {
                            SetSeasonGoalUpdateGoalDialogUseCase.ShowItems(items)
                        } else {
                            SetSeasonGoalUpdateGoalDialogUseCase.SaveGoal(
                                it.uiitem,
                                SetSeasonGoalContentType.RACES
                            )
                        }
                    )
                }
                is SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent -> {
                    it.uiitem.itemsContainerSpecialObjective.forEach { item ->
                        when (item.specialObjectiveType) {
                            SetSeasonGoalSpecialObjectiveType.OBJECTIVE -> {
                                (item as SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem).uiitem.error =
                                    distance == 0.0
                                // Because setDistance maps null to 0.0, a cleared distance fails
                                // here.
                                distanceSpecialGoalError = item.uiitem.error
                            }
                            else -> {}
                        }
                        when (item.specialObjectiveType) {
                            SetSeasonGoalSpecialObjectiveType.CATEGORY -> {
                                (item as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem).uiitem.error =
                                    item.uiitem.date.isNullOrEmpty()
                                // The objective's only date must be set, or the CATEGORY sub-item
                                // shows an error.
                                dateObjectiveSpecialGoalError = item.uiitem.error
                            }
                            else -> {}
                        }
                    }
                    useCaseLiveData.value = Event(
                        if (distanceSpecialGoalError || dateObjectiveSpecialGoalError) {
                            SetSeasonGoalUpdateGoalDialogUseCase.ShowItems(items)
                        } else {
                            SetSeasonGoalUpdateGoalDialogUseCase.SaveGoal(
                                it.uiitem,
                                SetSeasonGoalContentType.SPECIAL_GOAL
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Only asks the dialog to close; no state in the view model is reset.
     */
    fun setOnCancelClicked() {
        useCaseLiveData.value = Event(
            SetSeasonGoalUpdateGoalDialogUseCase.CancelDialog
        )
    }

    /**
     * Passes three string resource ids for the confirmation's title, message and button, the same
     * ids for races and special goals.
     */
    fun onDeleteItemClicked(){
        useCaseLiveData.value = Event(
            SetSeasonGoalUpdateGoalDialogUseCase.DeleteRaceDialog(
                R.string.availability_title_dialog,
                R.string.isc_obiettivo_una_gara_delete,
                R.string.isc_obiettivo_una_gara_alert_salva)
        )
    }

    /**
     * Posts DeleteItemDialog carrying the wrapped item's content type, so the receiver can tell a
     * race from a special goal.
     */
    fun onDeleteItem() {
        items.forEach {
            when (it) {
                is SetSeasonEditGoalItemType.AddGoalRacesMainContent -> {
                    useCaseLiveData.value = Event(
                        SetSeasonGoalUpdateGoalDialogUseCase.DeleteItemDialog(
                            SetSeasonGoalContentType.RACES))
                }
                is SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent -> {
                    useCaseLiveData.value = Event(
                        SetSeasonGoalUpdateGoalDialogUseCase.DeleteItemDialog(
                            SetSeasonGoalContentType.SPECIAL_GOAL))
                }
            }
        }
    }

    fun isRace() : Boolean {
        // Also false before getItems has stored an item.
        return currentItem?.type == SetSeasonGoalContentType.RACES
    }

    /**
     * Commands posted through useCaseLiveData for the dialog to act on.
     */
    sealed class SetSeasonGoalUpdateGoalDialogUseCase {

        data class ShowItems(val items: List<SetSeasonEditGoalItemType>) :
            SetSeasonGoalUpdateGoalDialogUseCase()

        /**
         * items is the edited goal item itself, with the title and dates already written into it.
         */
        data class SaveGoal(val items: SetSeasonGoalRacesMainContentUIItem, val type: SetSeasonGoalContentType) :
            SetSeasonGoalUpdateGoalDialogUseCase()

        /**
         * Resource ids, not resolved text.
         */
        data class DeleteRaceDialog(val title: Int, val message: Int, val button: Int) : SetSeasonGoalUpdateGoalDialogUseCase()

        data class DeleteItemDialog(val type: SetSeasonGoalContentType) : SetSeasonGoalUpdateGoalDialogUseCase()

        object CancelDialog : SetSeasonGoalUpdateGoalDialogUseCase()
    }
}
