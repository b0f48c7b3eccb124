/*
 * Collects a cycling season setup across several screens and submits it as one profile update. The
 * screens store the training date range and peak-of-form disposition, the weekly availability,
 * race objectives and special targets. saveSession then builds an UpdateFirstSeasonRequest whose
 * shape depends on the user's plan type, serializes it with Gson, sends it through
 * ApiRepository.updateProfile and reports the result on seasonSaved. Races and targets are
 * addressed as one combined goal list, with races first and targets after them.
 * setTrainingDateFragment has to run before setSecondaryPeak, because that method only keeps a
 * peak once a disposition is stored.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.requests.sessions.UpdateFirstSeasonRequest
import com.galnenix.bikevo.outdoor.models.responses.session.FormPeaksResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalCategoryUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalDurationUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalObjectiveDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRaceTypologyUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class SetSeasonViewModel : BaseViewModel() {
    /**
     * Set to true by onNextButtonClick each time the next button is pressed.
     */
    val onClickNextButtonLiveData = MutableLiveData<Event<Boolean>>()
    val onChangeProgress = MutableLiveData<Int>()
    val seasonSaved  = MutableLiveData<Boolean>()
    var raceLiveData = MutableLiveData<SetSeasonGoalRacesMainContentUIItem>()
    var racesLiveData = MutableLiveData<List<SetSeasonGoalRacesMainContentUIItem>>()

    /**
     * Replaced, not appended to, by setAvailabilityFragment, with one entry per availability item
     * in the order they were given.
     */
    private var weeklyAvailability = mutableListOf<UpdateFirstSeasonRequest.WeeklyAvailability>()
    /**
     * Races and targets together form one goal list: combined positions 0 to races.size - 1 are
     * races and the rest are targets. For example, with 2 races and 3 targets, position 3 maps to
     * targets[1].
     */
    private val races = mutableListOf<UpdateFirstSeasonRequest.Objectives>()
    private val targets = mutableListOf<Target>()

    /**
     * API-formatted date of the secondary peak; it stays null unless a peaks disposition was
     * stored first.
     */
    private var secondaryPeakOfForm: String? = null

    /**
     * Passed to SimpleDateFormat.format in saveSession, which reads a Long as milliseconds since
     * the epoch.
     */
    var dataStart: Long = 0
        private set
    var dataEnd: Long = 0
        private set
    var trainingDays: Long = 0
        private set
    var peaksOfForm: FormPeaksResponse.Disposition? = null
        private set
    var goalPosition: Int = 0
        private set
    /**
     * Copied into numberRace of every item that getGoalByPosition builds.
     */
    var number: Int = 1
    private var selectedPeaksId = 0

    fun onNextButtonClick() {
        onClickNextButtonLiveData.value = Event(true)
    }

    /**
     * Stores the range chosen on the training-date screen; a non-null peaksOfForm is what lets
     * setSecondaryPeak keep a date.
     */
    fun setTrainingDateFragment(
        dataStart: Long,
        dataEnd: Long,
        trainingDays: Long,
        peaksOfForm: FormPeaksResponse.Disposition?
    ) {
        this.dataStart = dataStart
        this.dataEnd = dataEnd
        this.trainingDays = trainingDays
        this.peaksOfForm = peaksOfForm
    }

    fun setAvailabilityFragment(items: List<SetSeasonAvailabilityItemType>) {
        // Starts from a new list so that returning to the availability screen replaces the earlier
        // entries instead of duplicating them.
        weeklyAvailability = mutableListOf()
        items.forEach {
            // Every item must be a DaysAndTimeUIItem; any other subtype makes this cast throw
            // ClassCastException.
            val daysAndTimeType = it as SetSeasonAvailabilityItemType.DaysAndTimeUIItem
            // Missing hours or minutes are sent as 0.
            weeklyAvailability.add(
                UpdateFirstSeasonRequest.WeeklyAvailability(
                    daysAndTimeType.uiitem.trainingHours ?: 0,
                    daysAndTimeType.uiitem.trainingMinutes ?: 0
                )
            )
        }
    }

    fun setSelectedPeaksId(peakId: Int) {
        selectedPeaksId = peakId
    }

    // Returns the first number whose default title is not already used by a race
    fun getProgressRacesGoal(context: Context): Int {
        // Starts at the next count and moves up while the formatted title is taken. For example,
        // with 2 races and one already named with the title for 3, it tries 3, finds it taken, and
        // returns 4.
        var racesCount = races.size + 1
        var showingTitle = String.format(
            context.getString(R.string.isc_obiettivo_una_gara_closed_race_placeholder),
            racesCount
        )
        // The loop ends, because at most races.size titles can be taken, so it advances at most
        // that many times.
        while (races.any { it.name == showingTitle }) {
            racesCount++
            showingTitle = String.format(
                context.getString(R.string.isc_obiettivo_una_gara_closed_race_placeholder),
                racesCount
            )
        }
        return racesCount
    }

    // Returns the first number whose default title is not already used by a target
    fun getProgressSpecialGoal(context: Context): Int {
        // Same search as getProgressRacesGoal, but over target names and the special-goal
        // placeholder.
        var racesCount = targets.size + 1
        var showingTitle = String.format(
            context.getString(R.string.isc_obiettivo_speciale_closed_placeholder),
            racesCount
        )
        while (targets.any { it.targetName== showingTitle }) {
            racesCount++
            showingTitle = String.format(
                context.getString(R.string.isc_obiettivo_speciale_closed_placeholder),
                racesCount
            )
        }
        return racesCount
    }

    fun hasTest(): Boolean {
        // A missing profile gives a null plan type, so the check below returns true in that case
        // too.
        val planType = SessionManager.userProfile?.planType
        return planType != PlanType.WEIGHTLOSS
    }

    fun getStartingDate(): String {
        return DateUtils.formatDate(dataStart, DateFormatType.API_DATE.value)
    }

    fun getFinalDate(): String {
        return DateUtils.formatDate(dataEnd, DateFormatType.API_DATE.value)
    }

    fun updateRace(raceUpdated: UpdateFirstSeasonRequest.Objectives, position: Int) {
        // The position here is an index into races alone; an index outside the list throws
        // IndexOutOfBoundsException.
        races[position] = raceUpdated
    }
    fun updateTarget(targetUpdated: Target, position: Int) {
        // The position is a combined goal index, so the race count is subtracted. For example,
        // with 2 races, position 2 updates targets[0].
        targets[position - races.size] = targetUpdated
    }

    fun setPositionClicked(position: Int) {
        goalPosition = position
    }

    fun getGoalByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        // The target item receives its index within targets, not the combined index, as its
        // position field.
        return if (position < races.size) getRaceByPosition(position) else getSpecialGoalByPosition(
            position - races.size
        )
    }

    fun deleteGoalByPosition(position: Int, type: SetSeasonGoalContentType) {
        // Removing a race shifts every target's combined position down by one, so positions held
        // elsewhere can point to a different goal afterwards.
        if (position < races.size) {
            races.removeAt(position)
        } else {
            targets.removeAt(position - races.size)
        }
    }

    fun setSecondaryPeak(peakLong: Long?) {
        // When no disposition was stored, the peak is cleared to null whatever peakLong holds.
        secondaryPeakOfForm = if(peaksOfForm != null)
            DateUtils.formatDate(peakLong, DateFormatType.API_DATE.value)
        else
            null
    }

    fun addRace(race: UpdateFirstSeasonRequest.Objectives) {
        races.add(race)
    }

    fun getActualRaces(): Map<String, SetSeasonGoalContentType> {
        // Races with a null name are keyed by an empty string. toMap keeps the last pair for a
        // repeated key, so races with the same name collapse into one entry.
        return races.asSequence().map { it.name.orEmpty() to SetSeasonGoalContentType.RACES }.toMap()
    }

    fun getActualTargets(): Map<String, SetSeasonGoalContentType> {
        return targets.asSequence().map { it.targetName.orEmpty() to SetSeasonGoalContentType.SPECIAL_GOAL }.toMap()
    }

    fun getActualGoals(): Map<String, SetSeasonGoalContentType> {
        val map = mutableMapOf<String, SetSeasonGoalContentType>()
        map.putAll(getActualRaces())
        // Targets are added after races, so a target whose name matches a race's replaces that
        // entry with SPECIAL_GOAL.
        map.putAll(getActualTargets())
        return map
    }

    fun addTarget(target: Target) {
        targets.add(target)
    }

    fun saveSession() {
        // Three request shapes, chosen by plan type. All of them format both dates as yyyy-MM-dd
        // in the default locale.
        val sessionUpdateProfile = when (SessionManager.userProfile?.planType) {
            PlanType.WEIGHTLOSS -> {
                // Weight loss: only availability and the season range are sent, with no peaks or
                // goals, and the onboarding test is turned off.
                UpdateFirstSeasonRequest(
                    season = UpdateFirstSeasonRequest.Season(
                        weeklyAvailability = weeklyAvailability,
                        seasonDuration = UpdateFirstSeasonRequest.SeasonDuration(
                            startingDate = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(dataStart),
                            endingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                                dataEnd
                            )
                        )
                    ),
                    onboarding = OnBoarding(
                        runTest = false
                    )
                )
            }
            // Quality: adds the end-of-season peak and the optional secondary peak, but sends no
            // races or targets.
            PlanType.QUALITY -> {
                    UpdateFirstSeasonRequest(
                    season = UpdateFirstSeasonRequest.Season(
                        weeklyAvailability = weeklyAvailability,
                        seasonDuration = UpdateFirstSeasonRequest.SeasonDuration(
                            startingDate = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(dataStart),
                            endingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                                dataEnd
                            ),
                        ),
                        endSeasonPeak = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataEnd) ,
                        userPeak = secondaryPeakOfForm
                    ),
                    onboarding = OnBoarding(
                        runTest = true
                    )
                )
            }
            else -> {
                // Every other plan, including a missing profile, also sends the race objectives
                // and targets. endSeasonPeak always equals the ending date.
                UpdateFirstSeasonRequest(
                    season = UpdateFirstSeasonRequest.Season(
                        weeklyAvailability = weeklyAvailability,
                        seasonDuration = UpdateFirstSeasonRequest.SeasonDuration(
                            startingDate = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(dataStart),
                            endingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                                dataEnd
                            ),
                        ),
                        endSeasonPeak = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataEnd) ,
                        userPeak = secondaryPeakOfForm,
                        objectives = races,
                        targets = targets
                    ),
                    onboarding = OnBoarding(
                        runTest = true
                    )
                )
            }
        }
        // The request is built on the calling thread; only the network call runs in
        // viewModelScope, which stops it if the ViewModel is cleared.
        viewModelScope.launch {
            callUpdateProfile(sessionUpdateProfile)
        }
    }

    private suspend fun callUpdateProfile(body: UpdateFirstSeasonRequest) {
        // The body is turned into a JSON string before it is handed to the repository.
        val data = Gson().toJson(body)
        val response = ApiRepository.updateProfile(data)
        // handleResponse in BaseViewModel decides which of the two callbacks runs; the first one
        // sets seasonSaved to false and the second sets it to true.
        handleResponse(
            response,
            {
                seasonSaved.value = false
            },
            {
                seasonSaved.value = true
            }
        )
    }

    /**
     * Rebuilds an expandable special-goal item from a stored target, with a date field and a
     * distance and altitude field; every error flag starts as false.
     */
    private fun getSpecialGoalByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        val target = targets[position]
        return SetSeasonGoalRacesMainContentUIItem(
            type = SetSeasonGoalContentType.SPECIAL_GOAL,
            position = position,
            titleTextResId = R.string.isc_obiettivo_speciale_closed_placeholder,
            numberRace = number,
            contentTitleText = target.targetName.orEmpty(),
            itemsContainerSpecialObjective = mutableListOf(
                SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem(
                    SetSeasonGoalCategoryUIItem(
                        titleTextResId = R.string.isc_obiettivo_open_category_date,
                        categoryHintResId = R.string.isc_obiettivo_open_category_date_placeholder,
                        date = DateUtils.getDateFormatted(target.date, DateFormatType.YEAR),
                        error = false,
                        errorTextResId = R.string.isc_obiettivo_speciale_no_data_alert_description
                    )
                ),
                SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem(
                    SetSeasonGoalObjectiveDetailUIItem(
                        titleTextResId = R.string.isc_obiettivo_open_category_detail_title,
                        distanceHintResId = R.string.isc_obiettivo_open_category_detail_distance,
                        distanceContent = target.distance?.toInt()?.toString().orEmpty(),
                        error = false,
                        errorTextResId = R.string.isc_obiettivo_speciale_no_distance_alert_description,
                        suffix = R.string.isc_obiettivo_una_gara_distanza_placeholder_km,
                        altitudeList = SessionManager.racesTargetTypeOptions.toMutableList(),
                        altitudeHintResId = R.string.isc_obiettivo_open_category_detail_dislivello,
                        selectedAltitudeId = target.altitude ?: 0
                        )
                    )
                ),
            deleteGoalButtonResId = R.string.isc_obiettivo_open_category_detail_delete
            )
    }

    /**
     * Rebuilds an expandable race item from a stored objective, with a duration section and a
     * typology section. The start date uses date and falls back to fromDate. The end date is set
     * only when toDate exists. A null distance becomes 0.0. categoryList starts empty, while
     * categoryId carries the objective's id.
     */
    private fun getRaceByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        val objectives = races[position]
        return SetSeasonGoalRacesMainContentUIItem(
            type = SetSeasonGoalContentType.RACES,
            position = position,
            titleTextResId = R.string.isc_obiettivo_una_gara_closed_race_placeholder,
            numberRace = number,
            contentTitleText = objectives.name.orEmpty(),
            deleteGoalButtonResId = R.string.isc_obiettivo_una_gara_delete,
            itemsGoalContainer = mutableListOf(
                SetSeasonGoalRacesItemType.DurationUIItem(
                    SetSeasonGoalDurationUIItem(
                        titleTextResId = R.string.isc_obiettivo_una_gara_durata_title,
                        durationList = SessionManager.racesDurationOptions,
                        durationId = objectives.duration,
                        durationHintResId = R.string.isc_obiettivo_una_gara_durata_placeholder,
                        startingDate = DateUtils.getDateFormatted(objectives.date?: objectives.fromDate, DateFormatType.YEAR),
                        endingDate =objectives.toDate?.let { DateUtils.getDateFormatted(it, DateFormatType.YEAR) },
                        errorStartDate = false,
                        errorEndDate = false,
                        errorStartDateTextResId = R.string.isc_obiettivo_gara_no_data_start_date_alert_description,
                        errorEndDateTextResId = R.string.isc_obiettivo_gara_no_data_end_date_alert_description
                    )
                ),
                SetSeasonGoalRacesItemType.TypologyUIItem(
                    SetSeasonGoalRaceTypologyUIItem(
                        titleTextResId = R.string.isc_obiettivo_una_gara_tipologia_title,
                        distanceHintResId = R.string.isc_obiettivo_una_gara_distanza_placeholder,
                        distance = objectives.distance?: 0.0,
                        error = false,
                        errorTextResId = R.string.isc_obiettivo_speciale_no_distance_alert_description,
                        suffix = R.string.isc_obiettivo_una_gara_distanza_placeholder_km,
                        typeOfEventList = SessionManager.racesData,
                        typeOfEventHintResId = R.string.isc_obiettivo_una_gara_tipologia_placeholder,
                        categoryList = mutableListOf(),
                        categoryHintResId = R.string.isc_obiettivo_una_gara_categoria_placeholder,
                        categoryId = objectives.id,
                        altitudeDifferenceList = SessionManager.racesTargetTypeOptions,
                        altitudeDifferenceHintResId = R.string.isc_obiettivo_una_gara_dislivello_placeholder
                    )
                )
            )
        )
    }
}
