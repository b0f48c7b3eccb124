/*
 * Holds the edit state for one season goal, either a race or a special objective, and drives the
 * edit screen through two LiveData streams. getItems loads a goal item, copies its title and dates
 * into private fields, rebuilds the item list and posts ShowItems. The date setters write into
 * both the fields and the held item, then call getItems again so the screen redraws. Typology,
 * distance, altitude and duration come in through setters and feed getRace and getTarget.
 * onUpdateClicked marks errors on the held item and posts SaveGoal or ShowItems, so getItems must
 * run first or the list is empty and nothing is posted.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Races
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalSpecialObjectiveType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType.DurationUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType.TypologyUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import java.sql.Date

class TrainingPlanNotStartedEditGoalViewModel: BaseViewModel(){

    /**
     * Set to the same edit-goal header string on every getItems call, including the reloads done
     * by the date setters.
     */
    val headerLiveData = MutableLiveData<TrainingPlanNotStartedHeaderUIItem>()
    /**
     * Every command to the screen goes out here as an Event: list refreshes, save, delete and
     * dialog requests.
     */
    val useCaseLiveData: MutableLiveData<Event<TrainingPlanNotStartedEditGoalUseCase>> =
        MutableLiveData()
    // Duration id of a multi-day race, the only one that needs an ending date
    private val multiDayRace: Int = 3

    /**
     * Rebuilt by getItems with one entry wrapping currentItem; this same list instance is passed
     * in ShowItems, so later changes to it reach the receiver too.
     */
    private val items: MutableList<SetSeasonGoalItemType> = mutableListOf()
    private var title: String = ""
    /**
     * Copied from the goal item in getItems and overwritten by the date setters; null means no
     * date is chosen yet.
     */
    private var startingDate: String? = null
    private var endingDate: String? = null
    private var typology: Int? = null
    private var distance: Double? = null
    private var altitude: Int? = null
    /**
     * Only set through setDurationSelectedId; while it is null, getItems keeps any ending date
     * found on the item.
     */
    private var durationId: Int? = null

    /**
     * The goal being edited; the date setters change it in place and then reload it through
     * getItems.
     */
    private var currentItem: SetSeasonGoalRacesMainContentUIItem? = null

    /**
     * Commands posted through useCaseLiveData for the screen to carry out.
     */
    sealed class TrainingPlanNotStartedEditGoalUseCase {
        data class ShowItems(val items: MutableList<SetSeasonGoalItemType>) :
            TrainingPlanNotStartedEditGoalUseCase()

        data class SaveGoal(
            val items: SetSeasonGoalRacesMainContentUIItem,
            val type: TrainingPlanSetSeasonGoalType
        ) :
            TrainingPlanNotStartedEditGoalUseCase()

        object DeleteItem : TrainingPlanNotStartedEditGoalUseCase()

        data class ShowDialog(
            @StringRes val title: Int,
            @StringRes val message: Int,
            @StringRes val positiveButton: Int,
            @StringRes val negativeButton: Int
        ) : TrainingPlanNotStartedEditGoalUseCase()
    }

    /**
     * A RACES item must contain a DURATION entry and a SPECIAL_GOAL item a CATEGORY entry;
     * otherwise first throws NoSuchElementException, and a wrong subclass makes the cast fail.
     */
    fun getItems(item: SetSeasonGoalRacesMainContentUIItem) {
        headerLiveData.value = TrainingPlanNotStartedHeaderUIItem(R.string.edit_season_edit_goals_header_text_temp)
        items.clear()
        currentItem = item
        when (item.type) {
            SetSeasonGoalContentType.RACES -> {
                title = item.contentTitleText
                items.add(SetSeasonGoalItemType.AddGoalRacesMainContent(item))
                val durationItem =
                    item.itemsGoalContainer.first { it.type == SetSeasonGoalRacesType.DURATION } as DurationUIItem
                startingDate = durationItem.uiitem.startingDate
                // The ending date is copied only while no duration is chosen or the duration is
                // the multi-day id; e.g. after setDurationSelectedId(1) a reload leaves endingDate
                // as it was, null.
                if (durationItem.uiitem.endingDate != null && (durationId == null || durationId == multiDayRace)) endingDate =
                    durationItem.uiitem.endingDate
            }
            // The title is read from the item, as for races.
            SetSeasonGoalContentType.SPECIAL_GOAL -> {
                title = item.contentTitleText
                val categoryItem =
                    item.itemsContainerSpecialObjective.first { it.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY } as CategoryUISpecialObjectiveItem
                startingDate = categoryItem.uiitem.date
                items.add(SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent(item))
            }
        }

        // Posted for both goal types, so each load or reload refreshes the whole list on screen.
        useCaseLiveData.value = Event(
            TrainingPlanNotStartedEditGoalUseCase.ShowItems(items)
        )
    }

    /**
     * Only asks the screen to delete; no state held here changes.
     */
    fun onDeleteItem(){
        useCaseLiveData.value = Event(
            TrainingPlanNotStartedEditGoalUseCase.DeleteItem
        )
    }

    /**
     * The title is kept for getRace and getTarget and also written into the wrapped item, so the
     * list shows the new text.
     */
    fun onTitleChanged(title: String) {
        this.title = title
        items.forEach { setSeasonGoalItemType ->
            when (setSeasonGoalItemType) {
                is SetSeasonGoalItemType.AddGoalRacesMainContent -> setSeasonGoalItemType.apply { this.uiitem.contentTitleText = title }

                is SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent -> setSeasonGoalItemType.apply { this.uiitem.contentTitleText = title }
                else -> {}
            }
        }
    }

    /**
     * Null or empty start date gives null; otherwise the formatted text goes to
     * java.sql.Date.valueOf, which needs yyyy-[m]m-[d]d form, throws IllegalArgumentException on
     * anything else and returns local midnight in epoch millis.
     */
    fun getRaceStartLong(): Long? {
        return if (startingDate.isNullOrEmpty()) null else Date.valueOf(
            DateUtils.getDateFormatted(
                startingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            )
        ).time
    }

    /**
     * Same conversion as getRaceStartLong, applied to the ending date.
     */
    fun getRaceEndLong(): Long? {
        return if (endingDate.isNullOrEmpty()) null else Date.valueOf(
            DateUtils.getDateFormatted(
                endingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            )
        ).time
    }

    /**
     * Races get the date on every DURATION entry, special goals on every CATEGORY entry; before
     * getItems has run, only the field changes.
     */
    fun setStartingDate(date: Long) {
        startingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
        // aggiornare lista items
        currentItem?.let {
            when (it.type) {
                SetSeasonGoalContentType.RACES -> {
                    it.itemsGoalContainer.forEach { type ->
                        if (type.type == SetSeasonGoalRacesType.DURATION) (type as DurationUIItem).uiitem.startingDate =
                            DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                    // The reload reads startingDate back from the item just updated, so field and
                    // item stay equal.
                    getItems(currentItem!!)
                }
                else -> {
                    it.itemsContainerSpecialObjective.forEach { type ->
                        if (type.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) (type as CategoryUISpecialObjectiveItem).uiitem.date =
                            DateUtils.formatDate(date, DateFormatType.YEAR.value)
                    }
                    getItems(currentItem!!)
                }
            }
        }
    }

    /**
     * Only races carry an ending date on the item; for a special goal only the field is set and no
     * reload happens.
     */
    fun setFinalDate(date: Long) {
        endingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
        // aggiornare lista items
        currentItem?.let {
            if (it.type == SetSeasonGoalContentType.RACES) {
                it.itemsGoalContainer.forEach { type ->
                    if (type.type == SetSeasonGoalRacesType.DURATION) (type as DurationUIItem).uiitem.endingDate =
                        DateUtils.formatDate(date, DateFormatType.YEAR.value)
                }
                getItems(currentItem!!)
            }
        }

    }

    /**
     * Any duration except the multi-day id drops the ending date, so getRace then uses the
     * starting date for toDate.
     */
    fun setDurationSelectedId(id: Int) {
        this.durationId = id
        if(id != multiDayRace) endingDate = null
    }

    fun setTypology(id: Int) {
        typology = id
    }

    /**
     * A null distance is stored as 0.0, which onUpdateClicked flags as an error; a distance never
     * set stays null instead.
     */
    fun setDistance(distance: Double?) {
        this.distance = distance ?: 0.0
    }

    fun setAltitude(altitude: Int) {
        this.altitude = altitude
    }

    /**
     * Altitude and ending date are not required here.
     */
    fun isValidRace(): Boolean {
        return startingDate != null && durationId != null && typology != null && distance != null
    }

    /**
     * Also false before getItems, while no item is held.
     */
    fun isRace() = when(this.currentItem?.type){
        null -> false
        SetSeasonGoalContentType.RACES-> true
        SetSeasonGoalContentType.SPECIAL_GOAL-> false
    }

    /**
     * date and fromDate both come from the starting date; toDate falls back to it when there is no
     * ending date, so a one-day race has equal fromDate and toDate.
     */
    fun getRace(): Races {
        return Races(
            date = DateUtils.getDateFormatted(
                startingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            ),
            id = typology,
            name = title,
            duration = durationId,
            fromDate = DateUtils.getDateFormatted(
                startingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            ),
            toDate = endingDate?.let {
                DateUtils.getDateFormatted(
                    endingDate,
                    DateFormatType.API_DATE,
                    DateFormatType.YEAR
                )
            } ?: DateUtils.getDateFormatted(
                startingDate,
                DateFormatType.API_DATE,
                DateFormatType.YEAR
            ),
            distance = distance
        )
    }

    /**
     * altitude is null here if setAltitude was never called.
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
            altitude = altitude

        )
    }

    /**
     * Error flags are written onto the held item's UI entries so the redraw from ShowItems can
     * show them; one event is posted per list entry.
     */
    fun onUpdateClicked(){
        var errorTypology = false
        var errorStartDate = false
        var errorEndDate = false
        var errorObjective = false
        var errorCategory = false
        items.forEach { setSeasonGoalItemType ->
            when (setSeasonGoalItemType) {
                is SetSeasonGoalItemType.AddGoalRacesMainContent -> setSeasonGoalItemType.apply {
                    this.uiitem.itemsGoalContainer.forEach {
                        if (it is TypologyUIItem) {
                            // The flag follows the held distance, not the typology entry: distance
                            // 0.0 gives true, null or 5.0 gives false.
                            it.uiitem.error = distance == 0.0
                            errorTypology = it.uiitem.error
                        }
                        // A starting date is always required for a race.
                        if (it.type == SetSeasonGoalRacesType.DURATION) {
                            val items = (it as DurationUIItem).uiitem
                            items.errorStartDate = items.startingDate.isNullOrEmpty()
                            errorStartDate = items.errorStartDate

                            // The ending date is checked against the entry's own durationId, not
                            // the durationId field set by setDurationSelectedId.
                            if (items.durationId != null && items.durationId == multiDayRace ) {
                                items.errorEndDate = items.endingDate.isNullOrEmpty()
                                errorEndDate = items.errorEndDate
                            }
                        }
                    }
                    // SaveGoal carries the edited item when no race flag is set; otherwise
                    // ShowItems resends the whole list so the errors show.
                    useCaseLiveData.value =
                        if (!errorTypology && !errorStartDate && !errorEndDate) Event(
                            TrainingPlanNotStartedEditGoalUseCase.SaveGoal(
                                this.uiitem,
                                TrainingPlanSetSeasonGoalType.RACES
                            )
                        ) else Event(TrainingPlanNotStartedEditGoalUseCase.ShowItems(items))

                }
                is SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent -> {
                    setSeasonGoalItemType.apply {
                        this.uiitem.itemsContainerSpecialObjective.forEach {
                            // The objective error also depends only on distance being exactly 0.0.
                            if (it.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.OBJECTIVE) {
                                val items = (it as ObjectiveUISpecialObjectiveItem).uiitem
                                items.error =  distance == 0.0
                                errorObjective = items.error
                            }
                            // The category entry needs a date; a null or empty string sets its
                            // error.
                            if (it.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) {
                                val items = (it as CategoryUISpecialObjectiveItem)
                                items.uiitem.error = items.uiitem.date.isNullOrEmpty()
                                errorCategory = items.uiitem.error
                            }
                        }
                        // SaveGoal with the SPECIAL_GOAL type when both flags are clear, otherwise
                        // a redraw of the list.
                        useCaseLiveData.value =
                            if (!errorObjective && !errorCategory) Event(
                                TrainingPlanNotStartedEditGoalUseCase.SaveGoal(
                                    this.uiitem,
                                    TrainingPlanSetSeasonGoalType.SPECIAL_GOAL
                                )
                            ) else Event(TrainingPlanNotStartedEditGoalUseCase.ShowItems(items))

                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Asks the screen for a delete-confirmation dialog with these four string resources; this
     * class does not act on the answer.
     */
    fun showDialog(){
        useCaseLiveData.value = Event(
            TrainingPlanNotStartedEditGoalUseCase.ShowDialog(
                R.string.isc_obiettivo_gara_no_type_alert_title,
                R.string.confirm_delete_goal_dialog_message,
                R.string.confirm_delete_goal_dialog_positive_btn_temp,
                R.string.confirm_delete_goal_dialog_negative_btn_temp
            )
        )
    }


}
