/*
 * Gathers a user's answers across a multi-step next-season flow and turns them into one season
 * update request. Profiling answers are written into userProfilingRequest.onBoarding, while season
 * dates, weekly availability and the form peak are kept in private fields. Races and special goals
 * are kept in two lists that screens reach through one combined position: races come first, then
 * targets. saveSessionNextSeason builds an UpdateFirstSeasonRequest whose content depends on the
 * current profile type, sends it as Gson JSON through ApiRepository and reports the result on
 * seasonSaved. Navigation requests are delivered as one-shot Event values on useCaseLiveData and
 * onClickNextButtonLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Habits
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.PhysicalData
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Tool
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.requests.sessions.UpdateFirstSeasonRequest
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.models.responses.session.FormPeaksResponse.Disposition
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
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowDoYouLiveType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowManyTimesDoYouDoPhysicalActivityType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPKmTraveledLastSeasonEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYearsBicyclerEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemFieldEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QualityProfilingSensorsSensorUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * All flow state is held in plain fields, so it lasts only as long as this view model instance.
 */
class SetNextSeasonViewModel : BaseViewModel() {

    /**
     * Only stored and read back through the accessor pair below; nothing else in this class reads
     * it.
     */
    private var isNextSeason = false
    fun setIsNextSeason(value: Boolean){
        isNextSeason = value
    }
    fun isNextSeason(): Boolean{
        return isNextSeason
    }

    var isUserProfiling = true
    /**
     * Alias for isUserProfiling: reading or writing either one touches the same value, and that
     * value decides which destination set onNextClickListener emits.
     */
    var directions: Boolean
        get() = isUserProfiling
        set(value) {
            isUserProfiling = value
        }

    /**
     * Defaults to LOSE_WEIGHT, so if saveProfileTypeNextSeason is never called,
     * saveSessionNextSeason builds the weight-loss body.
     */
    private var currentProfileType = UserProfilingType.LOSE_WEIGHT
    private var goalPosition = 0

    val userProfilingRequest = UserProfileRequest()
    private var weeklyAvailability: MutableList<UpdateFirstSeasonRequest.WeeklyAvailability> = mutableListOf()
    private var rpm: Int = 55
    /**
     * dataStart and dataEnd are epoch milliseconds: they go straight into SimpleDateFormat.format
     * and DateUtils.formatDate. At the default of 0 they format as the epoch day.
     */
    private var dataStart: Long = 0
    private var dataEnd: Long = 0
    private var trainingDays: Long = 0
    /**
     * Whether this is null decides whether setSecondaryPeakNextSeason stores a date at all.
     */
    private var peaksOfForm : Disposition? = null
    private var selectedPeaksId: Int = 0
    /**
     * Holds an API_DATE string or null, and is sent as userPeak in the QUALITY and default request
     * bodies.
     */
    private var secondaryPeakOfForm: String? = null
    private var typeGoalSelected = TrainingPlanSetSeasonGoalType.RACES
    /**
     * races and targets form one combined index space. With 2 races and 3 targets, positions 0–1
     * are races and positions 2–4 map to targets[0..2].
     */
    private var races: MutableList<UpdateFirstSeasonRequest.Objectives> = mutableListOf()
    private var targets: MutableList<Target> = mutableListOf()

    /**
     * Copied into numberRace of every goal item that getGoalByPosition builds; this class never
     * changes it.
     */
    var number = 1

    /**
     * Each use case is wrapped in Event so that an observer handles one navigation request only
     * once.
     */
    val useCaseLiveData = MutableLiveData<Event<SetNextSeasonUseCase>>()
    val onChangeProgress = MutableLiveData<Int>()
    /**
     * Set to true or false by callUpdateProfile when the update call ends.
     */
    val seasonSaved = MutableLiveData<Boolean>()
    var raceLiveData = MutableLiveData<SetSeasonGoalRacesMainContentUIItem>()
    var racesLiveData = MutableLiveData<List<SetSeasonGoalRacesMainContentUIItem>>()

    val onClickNextButtonLiveData = MutableLiveData<Event<UserProfilingType>>()
    /**
     * Emits the profile type that is current at the moment of the click, not one captured earlier.
     */
    fun onNextButtonClick() {
        onClickNextButtonLiveData.value = Event(currentProfileType)
    }

    /**
     * Picks the profiling destinations when isUserProfiling is true, and otherwise the set-season
     * destinations.
     */
    fun onNextClickListener() {

        if (isUserProfiling){
            useCaseLiveData.value = Event(SetNextSeasonUseCase.UseUserProfilingDestinations)
        }
        else
            useCaseLiveData.value = Event(SetNextSeasonUseCase.UseSetSeasonDestinations)

    }

    fun updateMaxPLINextSeasonType(inputData: Int) {
        useCaseLiveData.value = Event(SetNextSeasonUseCase.UpdateMaxPLI(inputData))
    }

    /**
     * Replaces onBoarding with a new instance, which drops any answers saved before. Every
     * onboarding setter below writes through a safe call, so it does nothing while onBoarding is
     * null.
     */
    fun initUserProfiling() {
        userProfilingRequest.onBoarding = OnBoarding()
    }

    /**
     * Keeps the enum used for branching and its nameType string in the request in step.
     */
    fun saveProfileTypeNextSeason(inputData: UserProfilingType) {
        currentProfileType = inputData
        userProfilingRequest.profileType = inputData.nameType
    }

    fun getProfileNextSeasonType(): UserProfilingType {
        return currentProfileType
    }

    fun saveHowDoYouLiveNextSeasonType(inputData: LWPHowDoYouLiveType) {
        userProfilingRequest.onBoarding?.lifeStyle = inputData.value
    }

    fun saveHowManyTimesDoYouDoPhysicalActivityNextSeasonType(inputData: LWPHowManyTimesDoYouDoPhysicalActivityType) {
        userProfilingRequest.onBoarding?.physicalActivityType = inputData.value
    }

    fun saveKmTraveledLastSeasonType(inputData: QPKmTraveledLastSeasonEnum) {
        userProfilingRequest.onBoarding?.kmPrevSeason = inputData.nameKM
    }

    /**
     * toInt throws NumberFormatException on empty or non-numeric text, for example "12 km".
     */
    fun saveTotalKmInserted(inputData: String) {
        userProfilingRequest.onBoarding?.totalKmInserted = inputData.toInt()
    }

    fun saveYourPhysicalNextSeasonActivity(inputData: List<String>, inputOtherActivity: String?) {
        userProfilingRequest.onBoarding?.activities = inputData.toMutableList()
        userProfilingRequest.onBoarding?.otherActivities = inputOtherActivity
    }

    fun saveYourHabitsNextSeason(habits: Habits) {
        userProfilingRequest.onBoarding?.habits = habits
    }

    /**
     * Builds one Tool per UI item by scanning that item's fields. If a BRAND or MODEL field
     * appears twice, the last one wins, and a field that is absent stays null. The name is always
     * an empty string, and the type comes from the item's type tag.
     */
    fun saveYourToolsNextSeason(items: List<QPYourToolsContentUiItem>) {
        val tools = mutableListOf<Tool>()
        items.forEach { item ->
            var brand: String? = null
            var model: String? = null
            item.contentItems.forEach {
                when (it.type) {
                    QPYourToolsContentItemFieldEnum.BRAND -> brand = it.content
                    QPYourToolsContentItemFieldEnum.MODEL -> model = it.content
                }
            }
            tools.add(
                Tool(
                    brand = brand,
                    model = model,
                    type = item.type.tag,
                    name = ""
                )
            )
        }
        // Replaces the whole tools list rather than appending to it.
        userProfilingRequest.onBoarding?.tools = tools
    }

    fun onQPYearsBicyclerNextSeasonFragment(item: QPYearsBicyclerEnum) {
        userProfilingRequest.onBoarding?.yearOnTheBike = item.nameYears
    }

    /**
     * Both values are overwritten together, so passing nulls clears any earlier choice, including
     * one made through saveKmTraveledLastSeasonType or saveTotalKmInserted.
     */
    fun onQPKmTraveledLastSeasonNextSeasonFragment(item: String?, kmEdit: Int?) {
        userProfilingRequest.onBoarding?.kmPrevSeason = item
        userProfilingRequest.onBoarding?.totalKmInserted = kmEdit
    }

    /**
     * Parameters map as follows: inputNoValue goes to rpmClimb, conversion goes to rpmChoices and
     * inputData goes to rpmSalitaInserite.
     */
    fun onQPAverageRPMNextSeasonFragment(conversion: String?, inputData: Int?, inputNoValue: Int?) {
        userProfilingRequest.onBoarding?.rpmClimb = inputNoValue
        userProfilingRequest.onBoarding?.rpmChoices = conversion
        userProfilingRequest.onBoarding?.rpmSalitaInserite = inputData
    }

    fun saveQPWhereDoYouTrainNextSeasonFragment(inputData: PlaceTestType) {
        userProfilingRequest.onBoarding?.trainingPlace = inputData.value
    }

    fun saveSensorsSelectedNextSeason(sensorsSelected: List<QualityProfilingSensorsSensorUiItem>) {
        // Only each sensor's id.type is stored, in the order it was selected.
        userProfilingRequest.onBoarding?.sensors = sensorsSelected.map { it.id.type }.toMutableList()
    }

    fun savePhysicalDataNextSeason(physicalData: PhysicalData) {
        // Stores a data-class copy, so later changes to the caller's object itself are not
        // reflected. The copy is shallow.
        userProfilingRequest.onBoarding?.physicalData = physicalData.copy()
    }


    /**
     * Races are inserted first and targets second, so a target whose name equals a race name
     * replaces that entry with SPECIAL_GOAL.
     */
    fun getActualGoals(): Map<String, SetSeasonGoalContentType> {
        val actualGoals = mutableMapOf<String,SetSeasonGoalContentType>()
        actualGoals.putAll(getActualRaces())
        actualGoals.putAll(getActualTargets())
        return actualGoals
    }

    fun getActualRaces(): Map<String, SetSeasonGoalContentType> {
        // Null names become the key "", so several unnamed races collapse into a single map entry.
        return races.map { Pair(it.name ?: "", SetSeasonGoalContentType.RACES) }.toMap()
    }

    fun getActualTargets(): Map<String, SetSeasonGoalContentType> {
        return targets.map { Pair(it.targetName?:"", SetSeasonGoalContentType.SPECIAL_GOAL) }.toMap()
    }

    /**
     * Resolves a combined position. Any position at or beyond races.size plus targets.size throws
     * IndexOutOfBoundsException from the list access.
     */
    fun getGoalByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        return if (position < races.size) {
            getRaceByPosition(position)
        } else {
            getSpecialGoalByPosition(position - races.size)
        }
    }

    /**
     * The position received here is already relative to targets. That same relative index is
     * stored as the item's position, not the combined position.
     */
    private fun getSpecialGoalByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        val target = targets[position]
        // Builds two sections for the special goal: a date section, formatted by year, and a
        // detail section. In the detail section the distance is truncated to whole kilometres, so
        // 42.7 becomes "42" and null becomes an empty string. A missing altitude selects id 0.
        val typeItems = mutableListOf(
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
        )

        return SetSeasonGoalRacesMainContentUIItem(
            type = SetSeasonGoalContentType.SPECIAL_GOAL,
            position = position,
            titleTextResId = R.string.isc_obiettivo_speciale_closed_placeholder,
            numberRace = number,
            contentTitleText = target.targetName ?: "",
            itemsContainerSpecialObjective = typeItems,
            deleteGoalButtonResId = R.string.isc_obiettivo_open_category_detail_delete
        )
    }

    /**
     * Builds the duration and typology sections for races[position]. The start date uses date and
     * falls back to fromDate. The end date is null when toDate is null. A missing distance shows
     * as 0.0, and the category list starts empty, with objective.id as the selected category.
     */
    private fun getRaceByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        val objective = races[position]
        val commonItems = mutableListOf(
            SetSeasonGoalRacesItemType.DurationUIItem(
                SetSeasonGoalDurationUIItem(
                    titleTextResId = R.string.isc_obiettivo_una_gara_durata_title,
                    durationList = SessionManager.racesDurationOptions,
                    durationId = objective.duration,
                    durationHintResId = R.string.isc_obiettivo_una_gara_durata_placeholder,
                    startingDate = DateUtils.getDateFormatted(objective.date?: objective.fromDate, DateFormatType.YEAR),
                    endingDate = objective.toDate?.let {
                        DateUtils.getDateFormatted(it, DateFormatType.YEAR)
                    },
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
                    distance = objective.distance?:0.0,
                    error = false,
                    errorTextResId = R.string.isc_obiettivo_speciale_no_distance_alert_description,
                    suffix = R.string.isc_obiettivo_una_gara_distanza_placeholder_km,
                    typeOfEventList = SessionManager.racesData,
                    typeOfEventHintResId = R.string.isc_obiettivo_una_gara_tipologia_placeholder,
                    categoryList = mutableListOf(),
                    categoryHintResId = R.string.isc_obiettivo_una_gara_categoria_placeholder,
                    categoryId = objective.id,
                    altitudeDifferenceList = SessionManager.racesTargetTypeOptions,
                    altitudeDifferenceHintResId = R.string.isc_obiettivo_una_gara_dislivello_placeholder
                )
            )
        )
        return SetSeasonGoalRacesMainContentUIItem(
            type = SetSeasonGoalContentType.RACES,
            position = position,
            titleTextResId = R.string.isc_obiettivo_una_gara_closed_race_placeholder,
            numberRace = number,
            contentTitleText = objective.name ?: "",
            itemsGoalContainer = commonItems,
            deleteGoalButtonResId = R.string.isc_obiettivo_una_gara_delete
        )
    }

    /**
     * Takes a race-list index. It is the same as the combined position only because races come
     * first.
     */
    fun updateRace(raceUpdated: UpdateFirstSeasonRequest.Objectives, position: Int){
        races[position] = raceUpdated
    }

    /**
     * Takes a combined position and converts it to a target index. With 2 races, position 3
     * updates targets[1].
     */
    fun updateTarget(targetUpdated: Target, position: Int){
        targets[position - races.size] = targetUpdated
    }

    /**
     * Chooses the list by position alone, using the same race-first split as getGoalByPosition.
     */
    fun deleteGoalByPosition(position: Int, contentType: SetSeasonGoalContentType) {
        if (position<races.size)
            races.removeAt(position)
        else
            targets.removeAt(position-races.size)
    }

    fun setTrainingDateFragmentNextSeason(dataStart: Long, dataEnd: Long, trainingDays: Long, peaksOfForm: Disposition?) {
        this.dataStart = dataStart
        this.dataEnd = dataEnd
        this.trainingDays = trainingDays
        this.peaksOfForm = peaksOfForm
    }

    fun setAvailabilityFragmentNextSeason(items: List<SetSeasonAvailabilityItemType>) {
        // Starts a new list, so each call replaces the previous availability rather than adding to
        // it.
        weeklyAvailability = mutableListOf()
        items.forEach {
            weeklyAvailability.add(
                UpdateFirstSeasonRequest.WeeklyAvailability(
                    (it as SetSeasonAvailabilityItemType.DaysAndTimeUIItem).uiitem.trainingHours?:0,
                    it.uiitem.trainingMinutes?:0
                )
            )
        }
    }

    fun setRPMNextSeason(rpmValue: Int) {
        rpm = rpmValue
    }

    fun setSelectedPeaksIdNextSeason(selectedPeaks: Int) {
        selectedPeaksId = selectedPeaks
    }

    /**
     * Chooses the body by profile type. LOSE_WEIGHT sets runTest to false and sends only
     * availability and season dates. QUALITY sets runTest to true and adds endSeasonPeak, taken
     * from dataEnd, and userPeak. Every other type also sends the races as objectives and the
     * targets. firstSeason is false in every branch.
     */
    fun saveSessionNextSeason() {

        val body: UpdateFirstSeasonRequest = when(currentProfileType){
            UserProfilingType.LOSE_WEIGHT -> {
                userProfilingRequest.onBoarding?.runTest = false
                UpdateFirstSeasonRequest(
                    profileType = currentProfileType.nameType,
                    season = UpdateFirstSeasonRequest.Season(
                        weeklyAvailability = weeklyAvailability,
                        seasonDuration = UpdateFirstSeasonRequest.SeasonDuration(
                            startingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataStart),
                            endingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataEnd)
                        )
                    ),
                    onboarding = userProfilingRequest.onBoarding,
                    firstSeason = false

                )
            }

            UserProfilingType.QUALITY -> {
                // runTest is set on the shared onBoarding object before it is put into the body,
                // so the flag persists in userProfilingRequest after the call.
                userProfilingRequest.onBoarding?.runTest = true
                UpdateFirstSeasonRequest(
                    profileType = currentProfileType.nameType,
                    season = UpdateFirstSeasonRequest.Season(
                        weeklyAvailability = weeklyAvailability,
                        seasonDuration = UpdateFirstSeasonRequest.SeasonDuration(
                            startingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataStart),
                            endingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataEnd)
                        ),
                        endSeasonPeak = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataEnd),
                        userPeak = secondaryPeakOfForm
                    ),
                    onboarding = userProfilingRequest.onBoarding,
                    firstSeason = false

                )
            }

            else -> {
                userProfilingRequest.onBoarding?.runTest = true
                UpdateFirstSeasonRequest(
                    profileType = currentProfileType.nameType,
                    season = UpdateFirstSeasonRequest.Season(
                        weeklyAvailability = weeklyAvailability,
                        seasonDuration = UpdateFirstSeasonRequest.SeasonDuration(
                            startingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataStart),
                            endingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dataEnd)
                        ),
                        endSeasonPeak = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).format(dataEnd),
                        userPeak = secondaryPeakOfForm,
                        objectives = races,
                        targets = targets
                    ),
                    onboarding = userProfilingRequest.onBoarding,
                    firstSeason = false

                )
            }
        }

        // Logs the whole request body, onboarding answers included.
        Timber.tag("MYDEBUG").d("SetSeasonViewModel GoToThankYouPage body: $body!")
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it ends.
        viewModelScope.launch {
            callUpdateProfile(body)
        }
    }

    /**
     * Serialises the body to JSON with Gson and delegates to handleResponse. The two callbacks
     * only turn the outcome into true or false on seasonSaved.
     */
    private suspend fun callUpdateProfile(body: UpdateFirstSeasonRequest) {
        handleResponse(ApiRepository.updateProfile(Gson().toJson(body)),
            onError = {
                seasonSaved.value = false
            },
            onSuccess = {
                seasonSaved.value = true
            }
        )
    }

    /**
     * Returns true for every plan type other than WEIGHTLOSS, and also when userProfile is null,
     * because null is not equal to WEIGHTLOSS.
     */
    fun hasTestNextSeason(): Boolean {
        return SessionManager.userProfile?.planType != PlanType.WEIGHTLOSS
    }

    fun getTrainingDaysNextSeason() = trainingDays

    fun getDataStartNextSeason() = dataStart

    fun getDataEndNextSeason() = dataEnd

    fun setGoalNextSeason(goalType: TrainingPlanSetSeasonGoalType) {
        typeGoalSelected = goalType
    }

    fun getGoalNextSeason(): TrainingPlanSetSeasonGoalType {
        return typeGoalSelected
    }

    /**
     * Proposes the next free race number. It starts at races.size + 1 and increments until no race
     * carries that formatted placeholder name. Example: with two races named with numbers 1 and 3,
     * it starts at 3, finds that name taken, and returns 4.
     */
    fun getProgressRacesGoal(context: Context): Int {
        var actualNumber = races.size+1
        var race = String.format(
            context.getString(
                R.string.isc_obiettivo_una_gara_closed_race_placeholder
            ), actualNumber
        )
        while (races.any { it.name == race }) {
            actualNumber += 1
            race = String.format(
                context.getString(
                    R.string.isc_obiettivo_una_gara_closed_race_placeholder
                ), actualNumber
            )
        }
        return actualNumber
    }

    /**
     * Follows the same search as getProgressRacesGoal with the special-goal placeholder string,
     * checked against target names.
     */
    fun getProgressSpecialGoal(context: Context): Int {
        // With no targets the search starts at and returns 1.
        var actualNumber = targets.size + 1
        var target = String.format(
            context.getString(
                R.string.isc_obiettivo_speciale_closed_placeholder
            ), actualNumber
        )
        while (targets.any { it.targetName == target }) {
            actualNumber += 1
            target = String.format(
                context.getString(
                    R.string.isc_obiettivo_speciale_closed_placeholder
                ), actualNumber
            )
        }
        return actualNumber
    }

    /**
     * Both date getters use the API_DATE pattern via DateUtils, unlike the yyyy-MM-dd pattern
     * built inline in saveSessionNextSeason.
     */
    fun getStartingDateNextSeason(): String {
        return DateUtils.formatDate(dataStart, DateFormatType.API_DATE.value)
    }

    fun getFinalDateNextSeason(): String {
        return DateUtils.formatDate(dataEnd, DateFormatType.API_DATE.value)
    }

    fun getPeaksOfFormNextSeason(): Disposition? {
        return peaksOfForm
    }

    fun setPositionClickedNextSeason(position: Int) {
        goalPosition = position
    }

    fun getGoalPositionNextSeason() = goalPosition

    fun setSecondaryPeakNextSeason(secondaryPeak: Long?) {
        // Stores a date only when peaksOfForm is set, and otherwise sets null whatever the
        // argument is. Because of this, setTrainingDateFragmentNextSeason must run first.
        secondaryPeakOfForm = peaksOfForm?.let { DateUtils.formatDate(secondaryPeak, DateFormatType.API_DATE.value) }
    }


    fun addRaceNextSeason(newObjective: UpdateFirstSeasonRequest.Objectives){
            // The new race takes the last race index, which shifts the combined position of every
            // target up by one.
            races.add(newObjective)
    }

    fun addTargetNextSeason(newTarget: Target) {
        // The new target goes to the end of the combined list, so no existing positions change.
        targets.add(newTarget)
    }




    /**
     * Events emitted through useCaseLiveData: the two destination choices made by
     * onNextClickListener, and UpdateMaxPLI, which carries the value passed to
     * updateMaxPLINextSeasonType.
     */
    sealed class SetNextSeasonUseCase {

        object UseUserProfilingDestinations : SetNextSeasonUseCase()
        object UseSetSeasonDestinations : SetNextSeasonUseCase()

        data class UpdateMaxPLI(val max: Int): SetNextSeasonUseCase() {

        }
    }
}
