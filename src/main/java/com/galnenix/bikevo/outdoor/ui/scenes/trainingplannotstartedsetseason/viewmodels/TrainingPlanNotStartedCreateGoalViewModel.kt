/*
 * Drives a goal-creation screen for a training plan that has not started, building either a race
 * goal or a special-objective goal as one editable list entry. A caller first invokes a getItems
 * overload, which posts the header, builds or reuses currentItem and publishes the single-entry
 * items list through useCaseLiveData. Setters record user input in private fields, and the date
 * setters also write the formatted date into the matching child UI item and republish the list.
 * setOnSaveClicked checks those fields, flags errors on the child items and emits either SaveGoal
 * or ShowItems, while getRace and getTarget turn the stored fields into DTOs.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Races
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalSpecialObjectiveType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalCategoryUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalDurationUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalObjectiveDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRaceTypologyUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import java.sql.Date

class TrainingPlanNotStartedCreateGoalViewModel: BaseViewModel() {
    //region private properties
    private var items = mutableListOf<SetSeasonGoalItemType>()
    /**
     * Null until the first getItems call. While it is null, the date setters update no UI item and
     * isRace returns false.
     */
    private var currentItem: SetSeasonGoalRacesMainContentUIItem? = null
    /**
     * Both dates are kept as strings formatted with DateFormatType.YEAR, not as millis. The
     * getters convert them back through DateFormatType.API_DATE.
     */
    private var startingDate: String? = null
    private var finalDate: String? = null
    /**
     * Raw ids from the pickers. Null means nothing was chosen, which isValidRace checks.
     */
    private var duration: Int? = null
    private var typology: Int? = null
    private var distance: Double? = null
    private var title: String? = null
    /**
     * Read only by the special-goal path, in isValidTarget and getTarget.
     */
    private var durationSpecialObjectSelected: Int? = null

    /**
     * Copied into a new main content item only when addRace or addSpecialGoal builds one, so a
     * later change does not relabel an existing item.
     */
    private var numberRace: Int = 1
    /**
     * Compared with the duration item's durationId in setOnSaveClicked. Only this id makes the
     * final date required.
     */
    private val multiDayRace: Int = 3
    //endregion

    //region observable
    val headerLiveData = MutableLiveData<TrainingPlanNotStartedHeaderUIItem>()
    /**
     * Carries ShowItems for rendering, also reused to redisplay error flags, or SaveGoal with the
     * main item once validation passes.
     */
    val useCaseLiveData = MutableLiveData<Event<TrainingPlanNotStartedCreateGoalUseCase>>()
    //endregion

    //region public methods
    fun getItems(type: TrainingPlanSetSeasonGoalType, nextRace: Int) {
        // Only this overload updates numberRace, so it should be the first call. The date setters
        // redraw through the other overload, which keeps the number.
        numberRace = nextRace
        headerLiveData.value = TrainingPlanNotStartedHeaderUIItem(R.string.edit_season_edit_goals_header_text_temp)
        when (type) {
            TrainingPlanSetSeasonGoalType.RACES -> {
                addRace()
            }
            TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> {
                addSpecialGoal()
            }
        }
        // ShowItems receives the same mutable list that later calls clear and refill, not a copy.
        useCaseLiveData.value = Event(TrainingPlanNotStartedCreateGoalUseCase.ShowItems(items))
    }

    /**
     * Used by setStartingDate and setFinalDate to redraw. Because currentItem already exists, the
     * rebuild reuses it with its edited children.
     */
    fun getItems(type: SetSeasonGoalContentType) {
        headerLiveData.value = TrainingPlanNotStartedHeaderUIItem(R.string.edit_season_edit_goals_header_text_temp)
        when(type) {
            SetSeasonGoalContentType.RACES -> {
                addRace()
            }
            SetSeasonGoalContentType.SPECIAL_GOAL -> {
                addSpecialGoal()
            }
        }
        useCaseLiveData.value = Event(TrainingPlanNotStartedCreateGoalUseCase.ShowItems(items))
    }

    fun onTitleChanged(title: String) {
        // The title goes both into the field read by getRace and getTarget and onto the visible
        // main item. Nothing is republished, because the view already shows the typed text.
        this.title = title
        items.forEach {
            when (it) {
                is SetSeasonGoalItemType.AddGoalRacesMainContent -> {
                    it.uiitem.contentTitleText = title
                }
                is SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent -> {
                    it.uiitem.contentTitleText = title
                }
                else -> {}
            }
        }
    }

    fun setDuration(id: Int) {
        duration = id
    }
    fun setTypology(id: Int) {
        typology = id
    }
    fun setDistance(distance: Double?) {
        // A null input is stored as 0.0, so distance is never null after this call. The save check
        // on distance == 0.0 is what flags an empty value: setDistance(null) passes isValidRace
        // but errors in setOnSaveClicked.
        this.distance = distance ?: 0.0
    }
    fun setDurationRace(duration: Int) {
        this.durationSpecialObjectSelected = duration
    }

    fun isValidRace(): Boolean {
        // The final date is not required here, so a single-day race is valid with only a starting
        // date.
        return startingDate != null && duration != null && typology != null && distance != null
    }
    fun isValidTarget(): Boolean {
        return startingDate != null && distance != null && durationSpecialObjectSelected != null
    }

    fun isRace(): Boolean {
        return when (currentItem?.type) {
            SetSeasonGoalContentType.RACES -> true
            SetSeasonGoalContentType.SPECIAL_GOAL -> false
            // This branch covers the state before any getItems call has built an item.
            null -> false
        }
    }

    fun setStartingDate(date: Long) {
        // For example, a picked date in millis becomes the YEAR-format string, and that same
        // string is shown in the duration item below.
        startingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)

        currentItem?.let {
            when (it.type) {
                SetSeasonGoalContentType.RACES -> {
                    it.itemsGoalContainer.forEach { itemType ->
                        if (itemType.type == SetSeasonGoalRacesType.DURATION) {
                            (itemType as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.startingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
                        }
                    }
                    getItems(it.type)
                }
                SetSeasonGoalContentType.SPECIAL_GOAL -> {
                    it.itemsContainerSpecialObjective.forEach { specialItemType ->
                        if (specialItemType.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) {
                            (specialItemType as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem).uiitem.date = DateUtils.formatDate(date, DateFormatType.YEAR.value)
                        }
                    }
                    // This redraw keeps the category item just updated above, because
                    // addSpecialGoal reuses currentItem.
                    getItems(it.type)
                }
            }
        }
    }
    /**
     * The final date only matters for races. For a special goal it is stored but no UI item
     * changes and nothing is redrawn.
     */
    fun setFinalDate(date: Long) {
        finalDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)

        currentItem?.let {
            when (it.type) {
                SetSeasonGoalContentType.RACES -> {
                    it.itemsGoalContainer.forEach { itemType ->
                        if (itemType.type == SetSeasonGoalRacesType.DURATION) {
                            (itemType as SetSeasonGoalRacesItemType.DurationUIItem).uiitem.endingDate = DateUtils.formatDate(date, DateFormatType.YEAR.value)
                        }
                    }
                    getItems(it.type)
                }
                else -> {}
            }
        }
    }

    fun getStartingDateLong(): Long? {
        // A null or empty date returns null so the caller can open a picker with no preset value.
        return if (startingDate.isNullOrEmpty()) {
            null
        } else {
            val strDate = DateUtils.getDateFormatted(startingDate,DateFormatType.API_DATE,DateFormatType.YEAR)
            // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d text and throws
            // IllegalArgumentException otherwise. The time is midnight local time for that day.
            Date.valueOf(strDate).time
        }
    }
    fun getFinalDateLong(): Long? {
        return if (finalDate.isNullOrEmpty()) {
            null
        } else {
            val strDate = DateUtils.getDateFormatted(finalDate,DateFormatType.API_DATE,DateFormatType.YEAR)
            Date.valueOf(strDate).time
        }
    }

    /**
     * Expects startingDate to be set, as isValidRace checks. A single-day race with no finalDate
     * gets endDate equal to startDate.
     */
    fun getRace(): Races {
        val startDate = DateUtils.getDateFormatted(startingDate,DateFormatType.API_DATE,DateFormatType.YEAR)
        val endDate = if (finalDate != null) {
            DateUtils.getDateFormatted(finalDate,DateFormatType.API_DATE,DateFormatType.YEAR)
        } else {
            DateUtils.getDateFormatted(startingDate,DateFormatType.API_DATE, DateFormatType.YEAR)
        }

        return Races(startDate,typology, title,this.duration,
            startDate, endDate,distance)
    }

    fun getTarget(): Target {
        // title stays null if onTitleChanged was never called, and the date is converted the same
        // way as in getRace.
        return Target(title, DateUtils.getDateFormatted(startingDate,DateFormatType.API_DATE, DateFormatType.YEAR),distance,durationSpecialObjectSelected)
    }

    /**
     * Error flags are written into the child UI items first. A failed check re-emits ShowItems so
     * the view can show the flags; otherwise SaveGoal carries the item. Example: durationId 3, a
     * starting date, no final date and distance 12.5 set error3, so ShowItems is sent.
     */
    fun setOnSaveClicked() {
       var error1 = false
       var error2 = false
       var error3 = false
       var error4 = false
       var error5 = false
       items.forEach {
           when(it) {
               is SetSeasonGoalItemType.AddGoalRacesMainContent -> {
                   it.uiitem.itemsGoalContainer.forEach { itemType ->
                       if (itemType is SetSeasonGoalRacesItemType.TypologyUIItem) {
                           // A zero distance, which setDistance also stores for a null input,
                           // marks the typology item in error.
                           itemType.uiitem.error = distance == 0.0
                           error1 = itemType.uiitem.error
                       }
                       if (itemType.type == SetSeasonGoalRacesType.DURATION) {
                           val durationItem = itemType as SetSeasonGoalRacesItemType.DurationUIItem

                           // Reset on every save, so a previously flagged start date clears once a
                           // date is chosen.
                           durationItem.uiitem.errorStartDate = startingDate.isNullOrEmpty()
                           error2 = durationItem.uiitem.errorStartDate
                           // For any other duration id, errorEndDate keeps whatever value it had
                           // before.
                           if (durationItem.uiitem.durationId != null && durationItem.uiitem.durationId == multiDayRace) {
                               durationItem.uiitem.errorEndDate = finalDate.isNullOrEmpty()
                               error3 = durationItem.uiitem.errorEndDate
                           }
                       }
                   }

                   // Emitted once per main item, inside the loop. With the single-entry list this
                   // means one event per save.
                   useCaseLiveData.value = Event(
                       if (!error1 && !error2 && !error3) TrainingPlanNotStartedCreateGoalUseCase.SaveGoal(it.uiitem)
                       else TrainingPlanNotStartedCreateGoalUseCase.ShowItems(items))
               }
               is SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent -> {
                   it.uiitem.itemsContainerSpecialObjective.forEach { itemSpecial ->
                       if (itemSpecial.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.OBJECTIVE) {
                           val item = itemSpecial as SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem
                           // Same zero-distance rule as the race typology item, applied to the
                           // objective detail item.
                           item.uiitem.error = distance == 0.0
                           error4 = item.uiitem.error
                       }
                       if (itemSpecial.specialObjectiveType == SetSeasonGoalSpecialObjectiveType.CATEGORY) {
                           val item = itemSpecial as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem
                           // Without a starting date the category item is flagged, since it holds
                           // the special goal's date.
                           item.uiitem.error = startingDate.isNullOrEmpty()
                           error5 = item.uiitem.error
                       }
                   }
                   useCaseLiveData.value = Event(if (!error4 && !error5) TrainingPlanNotStartedCreateGoalUseCase.SaveGoal(it.uiitem)
                       else TrainingPlanNotStartedCreateGoalUseCase.ShowItems(items))
               }
               else -> {}
           }
       }
    }
    //endregion

    //region private methods
    private fun addRace() {
        // Built only once. Later calls, including redraws from the date setters, keep the existing
        // item and its user-edited children.
        if (currentItem == null) {
            val type = SetSeasonGoalContentType.RACES
            val item1 = SetSeasonGoalDurationUIItem(R.string.isc_obiettivo_una_gara_durata_title,
                SessionManager.racesDurationOptions,
                null, R.string.isc_obiettivo_una_gara_durata_placeholder,
                null, null,
                false, false,
                R.string.isc_obiettivo_gara_no_data_start_date_alert_description, R.string.isc_obiettivo_gara_no_data_end_date_alert_description)
            val item2 = SetSeasonGoalRaceTypologyUIItem(R.string.isc_obiettivo_una_gara_tipologia_title, R.string.isc_obiettivo_una_gara_distanza_placeholder,0.0,false,
                R.string.isc_obiettivo_speciale_no_distance_alert_description, R.string.isc_obiettivo_una_gara_distanza_placeholder_km,
                SessionManager.racesData,
                R.string.isc_obiettivo_una_gara_tipologia_placeholder,
                mutableListOf(),
                R.string.isc_obiettivo_una_gara_categoria_placeholder, null,
                SessionManager.racesTargetTypeOptions,
                R.string.isc_obiettivo_una_gara_dislivello_placeholder)

            val list = mutableListOf(
                (SetSeasonGoalRacesItemType.DurationUIItem(item1)),
                (SetSeasonGoalRacesItemType.TypologyUIItem(item2))
            )
            // The main item is created with an empty title string, and onTitleChanged fills it in
            // later.
            currentItem = SetSeasonGoalRacesMainContentUIItem(type,
                0,
                R.string.isc_obiettivo_una_gara_closed_race_placeholder,numberRace,
                "",list,
                mutableListOf(),
                R.string.isc_obiettivo_una_gara_delete)
        }
        items.clear()
        // The non-null assertion holds because the branch above assigns currentItem whenever it is
        // null.
        items.add(SetSeasonGoalItemType.AddGoalRacesMainContent(currentItem!!))
    }

    /**
     * Like addRace, this reuses an existing special goal item, so its edited state survives the
     * repeated getItems calls made by setStartingDate.
     */
    private fun addSpecialGoal() {
        // Rebuilds when there is no item or when the current one is a race, and reuses an existing
        // special goal.
        if (currentItem?.type != SetSeasonGoalContentType.SPECIAL_GOAL) {
        val type = SetSeasonGoalContentType.SPECIAL_GOAL
        val item1 = SetSeasonGoalCategoryUIItem(R.string.isc_obiettivo_open_category_date,
            R.string.isc_obiettivo_open_category_date_placeholder,
            startingDate,
            false,
            R.string.isc_obiettivo_speciale_no_data_alert_description)

        // toMutableList makes a new list, so changes to the objective detail's options do not
        // alter SessionManager's list.
        val list = SessionManager.racesTargetTypeOptions.toMutableList()

        val item2 = SetSeasonGoalObjectiveDetailUIItem(R.string.isc_obiettivo_open_category_detail_title, R.string.isc_obiettivo_open_category_detail_distance,
            null,
            false,
            R.string.isc_obiettivo_speciale_no_distance_alert_description, R.string.isc_obiettivo_una_gara_distanza_placeholder_km,
            list,
            R.string.isc_obiettivo_open_category_detail_dislivello,
            0)

        currentItem = SetSeasonGoalRacesMainContentUIItem(
            type,
            0,
            R.string.isc_obiettivo_speciale_closed_placeholder,
            numberRace,
            "",
            mutableListOf(),
            mutableListOf(
                (SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem(item1)),
                (SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem(item2))
            ),
            R.string.isc_obiettivo_open_category_detail_delete
        )
        }
        items.clear()
        // currentItem is non-null here because the branch above assigns it whenever its type is
        // not SPECIAL_GOAL.
        items.add(SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent(currentItem!!))
    }
    //endregion

    //region sealed class
    sealed class TrainingPlanNotStartedCreateGoalUseCase {
        /**
         * Holds the list to render; it is also sent after a failed save so the error flags become
         * visible.
         */
        data class ShowItems(val items: List<SetSeasonGoalItemType>): TrainingPlanNotStartedCreateGoalUseCase()
        /**
         * Holds the validated main content item, whose child items still carry the entered values.
         */
        data class SaveGoal(val items: SetSeasonGoalRacesMainContentUIItem): TrainingPlanNotStartedCreateGoalUseCase()
    }
    //endregion
}
