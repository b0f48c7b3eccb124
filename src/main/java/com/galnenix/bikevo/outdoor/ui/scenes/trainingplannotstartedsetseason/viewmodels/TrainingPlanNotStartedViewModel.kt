/*
 * Holds the state of the screen shown before a training plan starts: it loads the user profile,
 * turns it into plan rows, and keeps the season's races and targets as editable goals. getProfile
 * fetches the profile in viewModelScope, and mapResponse stores the season and onboarding data,
 * rebuilds items, copies races and targets, and posts ShowItems through useCaseLiveData. Goal
 * screens address races and targets through one combined position, with races first and targets
 * after. Each add, update or delete edits the local list, then sends that whole list as JSON
 * through callUpdateUser. Taps on rows become navigation events that carry the same items list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Races
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Season
import com.galnenix.bikevo.outdoor.models.common.dto.profile.SeasonLength
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Target
import com.galnenix.bikevo.outdoor.models.common.dto.profile.WeeklyAvailability
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.models.responses.userprofile.UserProfileResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalCategoryUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalDurationUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalObjectiveDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRaceTypologyUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedSeasonPlanItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedSeasonPlanUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every network call goes through BaseViewModel.handleResponse, paired with an error handler and a
 * success handler built from this instance.
 */
class TrainingPlanNotStartedViewModel : BaseViewModel() {

    /**
     * Events are written with value, LiveData's setValue, which must run on the main thread; each
     * is wrapped in Event before posting.
     */
    val useCaseLiveData = MutableLiveData<Event<TrainingPlanNotStartedTrainingPlanUseCase>>()
    private var seasonStarted = false
    /**
     * Goal kind last chosen by the user, RACES until changed; the property is public, so the
     * setter and getter below are alternatives to plain access.
     */
    var typeItemClicked = TrainingPlanSetSeasonGoalType.RACES

    fun setItemTypeClicked(type: TrainingPlanSetSeasonGoalType){
        typeItemClicked = type
    }
    fun getItemTypeClicked() = typeItemClicked
    /**
     * Local copies of the season's races and targets; mapRacesAndTargets fills them, and the add,
     * update and delete methods edit them before each upload.
     */
    private val races: MutableList<Races> = arrayListOf()
    private val targets: MutableList<Target> = arrayListOf()
    /**
     * Shown as numberRace on every goal item from getRaceByPosition and getSpecialGoalByPosition;
     * nothing in this class changes it, so each item shows 1 unless a caller sets it.
     */
    var number = 1


    // First progressive number whose placeholder name is not yet used by a race
    fun getProgressRacesGoal(context: Context): Int {
        var i = races.size + 1
        // The loop always ends within size + 1 tries, since each race name can block at most one
        // number.
        while (true) {
            val showingTitle  = String.format(context.getString(R.string.isc_obiettivo_una_gara_closed_race_placeholder), i)
            // Example: with two races, the search starts at 3; if one race is named with the
            // placeholder filled with 3, the loop moves on and returns 4.
            if (races.none { it.name == showingTitle}){
                return i
            }
            i++
        }
    }

    // First progressive number whose placeholder name is not yet used by a target
    fun getProgressSpecialGoal(context: Context): Int {
        // The search starts at size + 1 and builds names from the special-goal placeholder
        // resource.
        var i = targets.size + 1
        while (true) {
            val showingTitle  = String.format(context.getString(R.string.isc_obiettivo_speciale_closed_placeholder), i)
            // As with races, each target name blocks at most one number, so a free one is found
            // within size + 1 tries.
            if (targets.none { it.targetName == showingTitle}){
               return i
            }
            i++
        }
    }
    /**
     * Must stay declared above dataDefaultString, whose initializer reads it during construction;
     * it holds the moment this view model was created.
     */
    private var dataStartTrainingLong = Calendar.getInstance().timeInMillis
    private val dataDefaultString =
        getDateString(dataStartTrainingLong)

    fun getSeasonStartLong() : Long{
        // A loaded season with a yyyy-MM-dd start date is required. It is parsed as midnight UTC,
        // the form of the date picker's days. A null start date becomes the text "null", which
        // parse rejects with a ParseException.
        val  format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(season?.seasonLength?.startDate.toString()).time
    }

    fun getSeasonEndLong() : Long{
        // The end date is parsed as midnight UTC, like the start date. A null end date becomes
        // the text "null", which parse rejects with a ParseException.
        val  format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(season?.seasonLength?.endDate.toString()).time
    }

    private var season : Season? = null
    private var onBoarding: OnBoarding? = null
    /**
     * Both getters return null until mapResponse has stored a season.
     */
    fun getSeasonLength(): SeasonLength?{
        return season?.seasonLength
    }
    fun getAvailability(): List<WeeklyAvailability>? {
        return season?.weeklyAvailability
    }
    /**
     * Falls back to 55 both before the profile arrives and when the profile has no value;
     * mapResponse applies the same 55 default.
     */
    fun getRpm(): Int {
        return onBoarding?.rpmSalitaInserite ?: 55
    }

    /**
     * Rebuilt in place by mapResponse; the same list object goes into ShowItems and into every
     * navigation event, so a later rebuild changes what earlier events hold.
     */
    internal val items: MutableList<TrainingPlanNotStartedSeasonPlanItemType> = arrayListOf()

    /**
     * Returns at once; the result arrives later through the handlers passed to handleResponse in
     * callGetProfile.
     */
    fun getProfile() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    private suspend fun callGetProfile(){
        // mapResponse clears the rows before appending with addAll, so a second load does not
        // duplicate every row.
        val response =  ApiRepository.getProfile()
        handleResponse(response, CallGetProfileError(this), CallGetProfileSuccess(this))
    }

    private suspend fun callDeleteSeason() {
        // The session token is read at call time, when the user cancels the season.
        val response = ApiRepository.deleteSeasonAndProfile(SessionManager.token ?: "")
        handleResponse(response, CallDeleteSeasonError(this), CallDeleteSeasonSuccess(this))
    }

    /**
     * position is only logged; the row's type alone picks the event. Both START_TRAINING rows
     * (start date and duration) lead to the training date screen, and NON_DESTINATION peak rows
     * fall to the else branch and post nothing.
     */
    fun onClickItem(position: Int, type: TrainingPlanNotStartedPlanType) {
        Timber.tag("MSNStarted").d("position:$position")
        when (type) {
            TrainingPlanNotStartedPlanType.START_TRAINING -> useCaseLiveData.value =
                Event(TrainingPlanNotStartedTrainingPlanUseCase.GoToTrainingDateFragment(items))
            TrainingPlanNotStartedPlanType.AVAILABILITY -> useCaseLiveData.value =
                Event(TrainingPlanNotStartedTrainingPlanUseCase.GoToAvailabilityFragment(items))
            TrainingPlanNotStartedPlanType.GOAL -> useCaseLiveData.value =
                Event(TrainingPlanNotStartedTrainingPlanUseCase.GoToGoalFragment(items))
            TrainingPlanNotStartedPlanType.RPM -> useCaseLiveData.value =
                Event(TrainingPlanNotStartedTrainingPlanUseCase.GoToRPMFragment(items))
            else -> {}
        }
    }

    fun onSetSeasonClicked() {
        // Asks the screen to show the season dialog; no data travels with the event.
        useCaseLiveData.value = Event(TrainingPlanNotStartedTrainingPlanUseCase.ShowSeasonDialog)
    }

    fun onCancelSeason(){
        viewModelScope.launch {
            callDeleteSeason()
        }
    }

    /**
     * Combined index, races first. Example: with 2 races and 3 targets, position 1 is races[1] and
     * position 3 is targets[1].
     */
    fun getGoalByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        return if (position < races.size) {
            getRaceByPosition(position)
        }else{
            getSpecialGoalByPosition(position - races.size)
        }
    }

    /**
     * position is already an index into targets, and that same index goes into the item's position
     * field, while updateTarget expects the combined index.
     */
    private fun getSpecialGoalByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {
        val target = targets[position]
        val type = SetSeasonGoalContentType.SPECIAL_GOAL
        val progress = number
        val name = target.targetName ?: ""
        val contents = arrayListOf<SetSeasonGoalSpecialObjectiveItemType>()
            // The date row starts without an error flag; the error text resource is attached for
            // when the screen sets one.
            val categoryItem = SetSeasonGoalCategoryUIItem(
                titleTextResId = R.string.isc_obiettivo_open_category_date,
                categoryHintResId = R.string.isc_obiettivo_open_category_date_placeholder,
                date = DateUtils.getDateFormatted(target.date, DateFormatType.YEAR),
                error = false,
                errorTextResId = R.string.isc_obiettivo_speciale_no_data_alert_description
            )
            contents.add(SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem(categoryItem))

        // The distance is cut to whole units for display: 42.7 becomes "42", and a missing
        // distance leaves the field empty. altitudeList is a new mutable copy of the session's
        // options, and a missing altitude selects id 0.
        val item = SetSeasonGoalObjectiveDetailUIItem(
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
        contents.add(SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem(item))

        return SetSeasonGoalRacesMainContentUIItem(
            type = type,
            position = position,
            titleTextResId = R.string.isc_obiettivo_speciale_closed_placeholder,
            numberRace = progress,
            contentTitleText = name,
            itemsContainerSpecialObjective = contents,
            deleteGoalButtonResId = R.string.isc_obiettivo_open_category_detail_delete
        )
    }

    private fun getRaceByPosition(position: Int): SetSeasonGoalRacesMainContentUIItem {

        // An index outside races throws here, before any item is built.
        val race = races[position]
        val type = SetSeasonGoalContentType.RACES
        val name = race.name ?: ""
        val progress = number
        val contents = arrayListOf<SetSeasonGoalRacesItemType>()

        // The start date uses date and falls back to fromDate; the end date is null unless the
        // race has a toDate.
        val durationItem = SetSeasonGoalDurationUIItem(
            titleTextResId = R.string.isc_obiettivo_una_gara_durata_title,
            durationList = SessionManager.racesDurationOptions,
            durationId = race.duration,
            durationHintResId = R.string.isc_obiettivo_una_gara_durata_placeholder,
            startingDate = DateUtils.getDateFormatted(race.date ?: race.fromDate, DateFormatType.YEAR),
            endingDate = if (race.toDate != null) DateUtils.getDateFormatted(
                race.toDate,
                DateFormatType.YEAR
            ) else null,
            errorStartDate = false,
            errorEndDate = false,
            errorStartDateTextResId = R.string.isc_obiettivo_gara_no_data_start_date_alert_description,
            errorEndDateTextResId = R.string.isc_obiettivo_gara_no_data_end_date_alert_description
        )
        contents.add(SetSeasonGoalRacesItemType.DurationUIItem(durationItem))

        // A missing distance shows as 0.0, the category list starts empty, and categoryId is taken
        // from the race's id.
        val typeItem = SetSeasonGoalRaceTypologyUIItem(
            titleTextResId = R.string.isc_obiettivo_una_gara_tipologia_title,
            distanceHintResId = R.string.isc_obiettivo_una_gara_distanza_placeholder,
            distance = race.distance ?: 0.0,
            error = false,
            errorTextResId = R.string.isc_obiettivo_speciale_no_distance_alert_description,
            suffix = R.string.isc_obiettivo_una_gara_distanza_placeholder_km,
            typeOfEventList = SessionManager.racesData,
            typeOfEventHintResId = R.string.isc_obiettivo_una_gara_tipologia_placeholder,
            categoryList = arrayListOf(),
            categoryHintResId = R.string.isc_obiettivo_una_gara_categoria_placeholder,
            categoryId = race.id,
            altitudeDifferenceList = SessionManager.racesTargetTypeOptions,
            altitudeDifferenceHintResId = R.string.isc_obiettivo_una_gara_dislivello_placeholder
        )
        contents.add(SetSeasonGoalRacesItemType.TypologyUIItem(typeItem))


        return SetSeasonGoalRacesMainContentUIItem(
            type = type,
            position = position,
            titleTextResId = R.string.isc_obiettivo_una_gara_closed_race_placeholder,
            numberRace = progress,
            contentTitleText = name,
            itemsGoalContainer = contents,
            deleteGoalButtonResId = R.string.isc_obiettivo_una_gara_delete
        )
    }

    /**
     * Steps run in a fixed order: store the season and onboarding data, rebuild items, copy races
     * and targets, then post ShowItems, so observers get the rows only after the goal lists are
     * updated.
     */
    internal fun mapResponse(user: UserProfileResponse){
        season = user.season
        // Only the two onboarding fields shown are kept, with 55 and false as defaults, so getRpm
        // never sees a null onBoarding after this call.
        onBoarding = OnBoarding(rpmSalitaInserite = user.onBoarding?.rpmSalitaInserite ?:55, runTest = user.onBoarding?.runTest ?: false)
        // The two dates are compared as strings, character by character, not as parsed dates.
        seasonStarted = DateUtils.getDateFormatted(user.season?.startTimeSeason ?: "", DateFormatType.YEAR) > dataDefaultString
        // Clearing first makes each call replace the rows rather than append a second set.
        items.clear()
        // These three rows appear for every profile type; the duration row reuses START_TRAINING
        // and has an empty description.
        items.addAll(listOf(
            TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                TrainingPlanNotStartedSeasonPlanUIItem(
                    type = TrainingPlanNotStartedPlanType.START_TRAINING,
                    titleTextResId = R.string.msa_view_start_date,
                    descriptionTextString = DateUtils.getDateFormatted(user.season?.seasonLength?.startDate, DateFormatType.YEAR),
                    descriptionTextResId = null,
                    isEditable = false
                )
            ),
            TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                TrainingPlanNotStartedSeasonPlanUIItem(
                    type = TrainingPlanNotStartedPlanType.START_TRAINING,
                    titleTextResId = R.string.msa_view_duration,
                    descriptionTextString = "",
                    descriptionTextResId = null,
                    isEditable = true
                )
            ),
            TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                TrainingPlanNotStartedSeasonPlanUIItem(
                    type = TrainingPlanNotStartedPlanType.AVAILABILITY,
                    titleTextResId = R.string.msa_view_availability,
                    descriptionTextString = "",
                    descriptionTextResId = null,
                    isEditable = true
                )
            )
        ))
        // The goal row is added only when the profile type text equals RACE's nameType.
        if(user.profileType == UserProfilingType.RACE.nameType){
            items.add(TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                TrainingPlanNotStartedSeasonPlanUIItem(
                    type = TrainingPlanNotStartedPlanType.GOAL,
                    titleTextResId = R.string.msc_view_objectives,
                    descriptionTextString = null,
                    descriptionTextResId = R.string.msc_view_objectives_details ,
                    isEditable = true
                )
            ))
        }

        // Example: a RACE profile with two form peaks gets 3 + goal + 2 peaks + RPM = 7 rows,
        // while a LOSE_WEIGHT or null profile type keeps the 3 fixed rows.
        if(user.profileType != null && user.profileType != UserProfilingType.LOSE_WEIGHT.nameType){

            // The peak row shows the first peak's start and end dates joined by a hyphen.
            items.add(TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                TrainingPlanNotStartedSeasonPlanUIItem(
                    type = TrainingPlanNotStartedPlanType.NON_DESTINATION,
                    titleTextResId = R.string.msb_view_peak_one,
                    descriptionTextString = "${DateUtils.getDateFormatted(user.season?.picchi_forma?.firstOrNull()?.startDate, DateFormatType.YEAR)}-${DateUtils.getDateFormatted(user.season?.picchi_forma?.firstOrNull()?.endDate, DateFormatType.YEAR)}",
                    descriptionTextResId = null,
                    isEditable = false
                )
            ))
            // The second peak row is added only for exactly two peaks; with three or more, only
            // the first is shown.
            if((user.season?.picchi_forma?.size ?: 0) == 2){
                items.add(TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                    TrainingPlanNotStartedSeasonPlanUIItem(
                        type = TrainingPlanNotStartedPlanType.NON_DESTINATION,
                        titleTextResId = R.string.msb_view_peak_two,
                        descriptionTextString = "${DateUtils.getDateFormatted(user.season?.picchi_forma?.get(1)?.startDate, DateFormatType.YEAR)}-${DateUtils.getDateFormatted(user.season?.picchi_forma?.get(1)?.endDate, DateFormatType.YEAR)}",
                        descriptionTextResId = null,
                        isEditable = false
                    )
                ))
            }

            // The RPM row shows the server's value, or 55 when it has none.
            items.add(TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart(
                TrainingPlanNotStartedSeasonPlanUIItem(
                    type = TrainingPlanNotStartedPlanType.RPM,
                    titleTextResId = R.string.prf_profilo_ciclista_rpm_page_header,
                    descriptionTextString = (user.onBoarding?.rpmSalitaInserite ?: 55).toString(),
                    descriptionTextResId = null,
                    isEditable = true
                )
            ))
        }

        // Goal lists are refreshed after the rows, so getGoalByPosition and the getActual methods
        // see the new season once ShowItems is posted.
        mapRacesAndTargets(user.season)

        val useCase = TrainingPlanNotStartedTrainingPlanUseCase.ShowItems(item = items)
        useCaseLiveData.value = Event(useCase)
    }

    /**
     * A null or empty list from the server leaves the previous local races or targets in place;
     * only a non-empty list replaces them.
     */
    private fun mapRacesAndTargets(season: Season?){
        season?.races?.let {
            if (it.isNotEmpty()) {
                races.clear()
                // addAll adds the same Races objects the season holds, so setting fromDate below
                // also changes them inside season.
                races.addAll(it)
                for (race in races) {
                    // fromDate is filled from date when the race has one; otherwise the server's
                    // fromDate is kept, and the duration item falls back to it.
                    race.fromDate = race.date ?: race.fromDate
                }
            }
        }

        season?.targets?.let {
            if (it.isNotEmpty()) {
                targets.clear()
                targets.addAll(it)
            }
        }

    }

    /**
     * Used once, to build dataDefaultString from the construction time in dd/MM/yyyy form.
     */
    private fun getDateString(trainingDate: Long): String{
        val df = DateUtils.formatDate(trainingDate, "dd/MM/yyyy")
        return String.format(df, df)
    }

    /**
     * The caller supplies the full JSON body, which is sent as is.
     */
    fun updateSeason(dataToUpdate: String) {
        viewModelScope.launch {
            callUpdateUser(dataToUpdate)
        }
    }

    /**
     * racePosition indexes races directly; an index out of range throws before any request is
     * sent. The request's Season is built with only the remaining races list.
     */
    fun deleteRace(racePosition: Int){
        races.removeAt(racePosition)
        val season = Season(races = races)
        val request = Gson().toJson(UserProfileRequest(season = season))
        viewModelScope.launch {
            callUpdateUser(request)
        }
    }

    /**
     * An index at or past the end of targets is ignored and sends nothing; the Season in the
     * request is built with only the targets list.
     */
    fun deleteTarget(targetPosition: Int){
        if(targetPosition < targets.size){
            targets.removeAt(targetPosition)
            val season = Season(targets = targets)
            val request = Gson().toJson(UserProfileRequest(season = season))
            viewModelScope.launch {
                callUpdateUser(request)
            }
        }
    }

    /**
     * position is an index into races; an index out of range throws, and the whole list is sent
     * afterwards.
     */
    fun updateRace(race: Races, position: Int) {
        races[position] = race
        val season = Season(races = races)
        val request = Gson().toJson(UserProfileRequest(season = season))
        viewModelScope.launch {
            callUpdateUser(request)
        }
    }

    /**
     * position is the combined goal index. Example: with 2 races, position 3 replaces targets[1].
     */
    fun updateTarget(target: Target, position: Int) {
        val targetIndex = position - races.size
        targets[targetIndex] = target
        val season = Season(targets = targets)
        val request = Gson().toJson(UserProfileRequest(season = season))
        viewModelScope.launch {
            callUpdateUser(request)
        }
    }

    /**
     * The new race is appended and the whole races list is uploaded, not just the new entry.
     */
    fun addRace(race: Races) {
        races.add(race)
        val season = Season(races = races)
        val request = Gson().toJson(UserProfileRequest(season = season))
        viewModelScope.launch {
            callUpdateUser(request)
        }
    }

    /**
     * The new target is appended and the whole targets list is uploaded.
     */
    fun addTarget(target: Target) {
        targets.add(target)
        val season = Season(targets = targets)
        val request = Gson().toJson(UserProfileRequest(season = season))
        viewModelScope.launch {
            callUpdateUser(request)
        }
    }

    /**
     * Keyed by name with null names as empty text, so targets sharing a name collapse into one
     * entry; getActualRaces works the same way for races.
     */
    fun getActualTargets() = targets.map { (it.targetName ?: "") to TrainingPlanSetSeasonGoalType.SPECIAL_GOAL }.toMap()
    fun getActualRaces() = races.map { (it.name ?: "") to TrainingPlanSetSeasonGoalType.RACES }.toMap()

    /**
     * Targets are added after races, so a target with a race's name overwrites it. Example: a race
     * and a target both named A give one entry, A to SPECIAL_GOAL.
     */
    fun getActualGoals(): Map<String, TrainingPlanSetSeasonGoalType> {
        val list = mutableMapOf<String, TrainingPlanSetSeasonGoalType>()
        list.putAll(getActualRaces())
        list.putAll(getActualTargets())
        return list
    }

    /**
     * The body can be any JSON profile update: a race or target list from the goal methods, or the
     * text passed to updateSeason.
     */
    private  suspend fun callUpdateUser(raceString: String) {
        val response = ApiRepository.updateProfile(raceString)
        handleResponse(response, CallUpdateUserError(this), CallUpdateUserSuccess(this))
    }

    /**
     * Everything the screen is told goes through useCaseLiveData as one of these cases.
     */
    sealed class TrainingPlanNotStartedTrainingPlanUseCase {
        data class ShowItems(
            val item: MutableList<TrainingPlanNotStartedSeasonPlanItemType>
        ): TrainingPlanNotStartedTrainingPlanUseCase()

        object ShowSeasonDialog: TrainingPlanNotStartedTrainingPlanUseCase()

        /**
         * Each navigation case carries the items list itself, not a copy.
         */
        data class GoToTrainingDateFragment(val itemStarts: MutableList<TrainingPlanNotStartedSeasonPlanItemType>): TrainingPlanNotStartedTrainingPlanUseCase()
        data class GoToAvailabilityFragment(val itemStarts: MutableList<TrainingPlanNotStartedSeasonPlanItemType>):TrainingPlanNotStartedTrainingPlanUseCase()
        data class GoToGoalFragment(val itemStarts: MutableList<TrainingPlanNotStartedSeasonPlanItemType>):TrainingPlanNotStartedTrainingPlanUseCase()
        data class GoToRPMFragment(val itemStarts: MutableList<TrainingPlanNotStartedSeasonPlanItemType>):TrainingPlanNotStartedTrainingPlanUseCase()
        object GoToEmptyFragment: TrainingPlanNotStartedTrainingPlanUseCase()
        /**
         * These three cases carry string resource ids for a title, a message and a button.
         */
        data class UpdateSeasonError(@StringRes val title: Int, @StringRes val message: Int, @StringRes val button: Int): TrainingPlanNotStartedTrainingPlanUseCase()
        data class UpdateRaceSuccess(@StringRes val title: Int, @StringRes val message: Int, @StringRes val button: Int): TrainingPlanNotStartedTrainingPlanUseCase()
        data class SeasonUpdated(@StringRes val title: Int, @StringRes val message: Int, @StringRes val button: Int): TrainingPlanNotStartedTrainingPlanUseCase()
        object SeasonDeleted: TrainingPlanNotStartedTrainingPlanUseCase()
    }
}
