/*
 * Loads the user's training-plan cards from the API, turns them into an ordered list of UI items,
 * and turns taps on those items into navigation events. getItems starts loadTrainingVolumes on the
 * view model's coroutine scope only while the cached list is empty. A successful response is
 * stored, scanned by setMicrocycleDates for the cycle's start and end dates, then mapped by
 * mapItems, which must come second because the microcycle card reads those dates. Every result,
 * navigation or error reaches the screen as a TrainingPlanUseCase wrapped in an Event on
 * useCaseLiveData. The item list, the indoor/outdoor choice and the test cycle id persist between
 * calls, so a location switch needs no new request.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getQualityLabelColorRes
import com.galnenix.bikevo.outdoor.extensions.toAnalyticsUiItem
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.TrainingItemType
import com.galnenix.bikevo.outdoor.models.enums.TrainingVolumeType
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.extensions.toTrainingVolumesUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds.TrainingPlanItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingNewSeasonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingPlanItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingPlanStartNewSeasionInDaysUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedCalendarDayUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedMicrocycleUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedSessionTypeUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingDaysUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanWhiteBtnUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.TimeZone

/**
 * Holds the mapped card list between calls and exposes one LiveData stream through which the
 * screen receives both the items to show and every navigation or error outcome.
 */
class TrainingPlanViewModel : BaseViewModel() {

    /**
     * Each subclass is one outcome the screen must react to; the ones carrying data give the next
     * screen what it needs, such as the cycle id for a test or the training date plus indoor flag.
     */
    sealed class TrainingPlanUseCase(val date: String? = null) {
        data class ShowItems(val items: List<TrainingPlanItemType>) : TrainingPlanUseCase()
        object GoLockedContent : TrainingPlanUseCase()
        object GoToSetSeasonPlan : TrainingPlanUseCase()
        object GoToTrainingPlan : TrainingPlanUseCase()
        object GoToNewSeason : TrainingPlanUseCase()
        object GoToSetNextSeasonActivity : TrainingPlanUseCase()
        object GoToGarminConnect : TrainingPlanUseCase()
        data class GoToExecuteTest(val idCycle: String) : TrainingPlanUseCase()
        object GoToMicrocycleFeedbackActivity : TrainingPlanUseCase()
        data class GoToTrainingActivity(val dateTraining: String, val isIndoor: Boolean) : TrainingPlanUseCase()
        data class GoToAnalyticsDetailPage(val session: AnalyticsPostTrainingDetailUIItem) : TrainingPlanUseCase()
        /**
         * Carries string resource ids rather than text, so the screen resolves the title, message
         * and both button labels in its own locale.
         */
        data class ShowErrorResponse(
            val title: Int,
            val message: Int,
            val goToHomeBtn: Int,
            val tryAgain: Int
        ) : TrainingPlanUseCase()
        object GoToHome : TrainingPlanUseCase()
        object HideProgress : TrainingPlanUseCase()
    }

    /**
     * @var responseTrainingValumes is the training items response received from the API
    */
    var responseTrainingValumes: List<TrainingVolumesResponse>? = null
    /**
     * Starts as INDOOR; it decides the indoor flag sent when a training is opened and is stamped
     * onto every training-day row built by getTrainingTables.
     */
    private var currentLocation = TrainingLocation.INDOOR
    /**
     * Cached result of mapItems; while it holds any card, getItems skips the network call.
     */
    private val items = mutableListOf<TrainingPlanItemType>()
    /**
     * Single output channel of the view model: item lists, navigations and errors are all posted
     * here as Event-wrapped use cases.
     */
    val useCaseLiveData = MutableLiveData<Event<TrainingPlanUseCase>>()
    /**
     * Filled only when a NEXT_SESSION item of type PERFORM_TEST is mapped, and forwarded unchanged
     * when the execute-test card is tapped; it stays at its previous value when a reload has no
     * such item.
     */
    private var currentIdCycle = ""
    /**
     * Start and end of the current microcycle, copied from NEXT_SESSION items by
     * setMicrocycleDates and shown as the date range on the days-distribution card.
     */
    private var dataStart = ""
    private var dataEnd = ""
    private var isNextSeason = false

    /*
    If currentIdCycle == "-1" -> first test
    If currentIdCycle != "-1" -> Delay test
    */

    var isTrainingPlanStated = true

    /**
     * An empty cache triggers a fresh load; otherwise only HideProgress is sent, and the screen
     * keeps the items it already has. A load that mapped zero cards leaves the cache empty, so the
     * next call requests again.
     */
    fun getItems() {
        if (items.isEmpty()) {
            viewModelScope.launch {
                loadTrainingVolumes()
            }
        } else {
            useCaseLiveData.value = Event(TrainingPlanUseCase.HideProgress)
        }
    }

    /**
     * Maps each card type to its destination; REGISTER_PROGRESS and MICROCYCLE_FEEDBACK both open
     * the microcycle feedback screen, and EXECUTE_TEST passes the cycle id saved during the last
     * mapping.
     */
    fun onTrainingPlanClicked(type: TrainingPlanUIItemType) {
        when (type) {
            TrainingPlanUIItemType.SET_SEASON -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToSetSeasonPlan)
            TrainingPlanUIItemType.TRAINING_PLAN -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToTrainingPlan)
            TrainingPlanUIItemType.ASSOCIATE_WORKOUT -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToGarminConnect)
            TrainingPlanUIItemType.EXECUTE_TEST -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToExecuteTest(currentIdCycle))
            TrainingPlanUIItemType.REGISTER_PROGRESS -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToMicrocycleFeedbackActivity)
            TrainingPlanUIItemType.NEW_SEASON -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToNewSeason)
            TrainingPlanUIItemType.MICROCYCLE_FEEDBACK -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToMicrocycleFeedbackActivity)
            TrainingPlanUIItemType.SET_NEXT_SEASON -> useCaseLiveData.value =
                Event(TrainingPlanUseCase.GoToSetNextSeasonActivity)
        }
    }

    /**
     * Changes the location on the existing row objects in place and re-sends the same list, so the
     * screen redraws without another API call.
     */
    fun switchTrainingLocation(location: TrainingLocation) {
        currentLocation = location

        items.forEach {
            if (it is TrainingPlanItemType.TrainingDaysUIItem) {
                it.item.trainingLocation = location
            }
        }

        // ShowItems receives the cached list itself, which mapItems later clears and refills.
        useCaseLiveData.value = Event(TrainingPlanUseCase.ShowItems(items))
    }

    /*
        If item.score != null we have the analytics view
    */
    fun onTrainingSelected(item: TrainingPlanStartedTrainingDaysUIItem) {
        // Rows without a score open the training screen with indoor true only when the current
        // location is INDOOR; rows with a score open the analytics page, and nothing is sent if
        // their analyticDetail is null.
        if (item.score == null)
            useCaseLiveData.value = Event(
                TrainingPlanUseCase.GoToTrainingActivity(
                    item.trainingDate,
                    currentLocation == TrainingLocation.INDOOR
                )
            )
        else
            item.analyticDetail?.let {
                useCaseLiveData.value =
                    Event(TrainingPlanUseCase.GoToAnalyticsDetailPage(it))
            }
    }

    /**
     * Computes the same indoor flag as onTrainingSelected, but through an exhaustive when over
     * both locations, for a date picked from the microcycle calendar.
     */
    fun onTrainingMicrocycleSelected(date: String) {
        useCaseLiveData.value = Event(
            TrainingPlanUseCase.GoToTrainingActivity(
                date,
                when (currentLocation) {
                    TrainingLocation.INDOOR -> true
                    TrainingLocation.OUTDOOR -> false
                }
            )
        )
    }

    /**
     * Lets the error dialog's home button route back through the same LiveData stream.
     */
    fun goToHome() {
        useCaseLiveData.value = Event(TrainingPlanUseCase.GoToHome)
    }

    /**
     * Sends the same ShowErrorResponse that the generic failure branch of loadTrainingVolumes
     * sends, without making a request.
     */
    fun mockError() {
        useCaseLiveData.value =
            Event(
                TrainingPlanUseCase.ShowErrorResponse(
                    R.string.generic_error_title,
                    R.string.avviso_errore_response_training_plan_message_temp,
                    R.string.avviso_errore_response_training_plan_go_to_home_btn_temp,
                    R.string.avviso_errore_response_training_plan_try_again_btn_temp
                )
            )
    }

    /**
     * Sends the device language, the current time in milliseconds and the UTC offset in seconds,
     * then routes the response through the base view model's handleResponse.
     */
    private suspend fun loadTrainingVolumes() {
        val locale = LocaleUtils.getLanguage()
        val timestamp = System.currentTimeMillis()
        val timeZone = TimeZone.getDefault()
        // getOffset returns milliseconds for the given instant, so daylight saving is included;
        // for example at UTC+2 it returns 7200000, which becomes 7200 seconds.
        val offset =
            timeZone.getOffset(System.currentTimeMillis()) / 1000 // offset in seconds!
        val response =
            ApiRepository.trainingItems(locale, timestamp, offset) // locale,timestamp,offset

        // Dates are read before mapping because getDaysDistribution formats dataStart and dataEnd;
        // the raw response is then logged as JSON.
        handleResponse(response, onSuccess = {
            responseTrainingValumes = it.body
            setMicrocycleDates()
            mapItems()
            Timber.d(Gson().toJson(it))
        }, onError = {
            when (it.code) {

                // A 402 status sends the user to the locked-content screen instead of showing an
                // error.
                402 -> {
                    useCaseLiveData.value = Event(TrainingPlanUseCase.GoLockedContent)
                }

                // A 406 status is treated as a request to start a new season.
                406 -> {
                    useCaseLiveData.value = Event(TrainingPlanUseCase.GoToNewSeason)
                }
                else -> {
                    // Any other failure shows the generic training-plan error with home and retry
                    // buttons, then logs the error and its detail message.
                    useCaseLiveData.value =
                        Event(
                            TrainingPlanUseCase.ShowErrorResponse(
                                R.string.generic_error_title,
                                R.string.avviso_errore_response_training_plan_message_temp,
                                R.string.avviso_errore_response_training_plan_go_to_home_btn_temp,
                                R.string.avviso_errore_response_training_plan_try_again_btn_temp
                            )
                        )
                    Timber.e("${error.value}\n${error.value?.peekContent()?.messageDetail}")
                }
            }
        })
    }

    /**
     * Rebuilds items from scratch on each call; when the stored response is null nothing is
     * cleared or sent, while an empty response sends an empty list.
     */
    fun mapItems() {

        responseTrainingValumes?.let { response ->
            items.clear()
            // if the response is not empty
            if (response.isNotEmpty()) {

                // Cards are added in response order, but some go to fixed positions: e.g.
                // [NEXT_TEST, TRAINING_VOLUMES, DAYS_DISTRIBUTION] gives [test], then [volumes,
                // test], then [volumes, distribution, test].
                response.forEach { trainingItem ->
                    when (trainingItem.type) {
                        TrainingItemType.TRAINING_VOLUMES -> {
                            // The volumes summary is always inserted at the top, pushing
                            // everything mapped earlier down by one.
                            items.add(0, trainingItem.toTrainingVolumesUiItem())
                        }
                        TrainingItemType.NEXT_TEST -> {
                            // The number of days left before the test comes from the item's extra
                            // and may be null.
                            items.add(
                                TrainingPlanItemUIItem(
                                    type = TrainingPlanUIItemType.EXECUTE_TEST,
                                    titleResId = R.string.hp_post_imposta_stagione_first_test_title,
                                    descriptionResId = R.string.tp_test_day_text_temp,
                                    isArrow = true,
                                    numberOfDays = trainingItem.extra?.days,
                                    backgroundResId = R.drawable.background_next_test_card
                                ).run {
                                    TrainingPlanItemType.TrainingPlanUIItem(this)
                                }
                            )
                        }
                        // Card that opens the season-setup flow when tapped.
                        TrainingItemType.TRAINING_SEASON -> {
                            items.add(
                                TrainingPlanItemUIItem(
                                    type = TrainingPlanUIItemType.SET_SEASON,
                                    titleResId = R.string.piano_di_allenamento_msa_card_description,
                                    descriptionResId = R.string.piano_di_allenamento_msa_card_description,
                                    isArrow = true,
                                    backgroundResId = R.drawable.bg_set_season
                                ).run {
                                    TrainingPlanItemType.TrainingPlanUIItem(this)
                                }
                            )
                        }
                        /*
                        * card asking to associate workouts (opens Garmin Connect)
                        * */
                        TrainingItemType.FILES_UNLINKED -> {
                            items.add(
                                TrainingPlanItemUIItem(
                                    type = TrainingPlanUIItemType.ASSOCIATE_WORKOUT,
                                    titleResId = R.string.new_piano_di_allenamento_workout_association_title,
                                    descriptionResId = R.string.new_piano_di_allenamento_workout_association_description,
                                    isArrow = true,
                                    backgroundResId = R.drawable.bg_associate_workout_btn
                                ).run {
                                    TrainingPlanItemType.TrainingPlanUIItem(this)
                                }
                            )
                        }
                        TrainingItemType.DAYS_DISTRIBUTION -> {
                            // Index 1 is capped at the list size, so with no earlier card the
                            // distribution card is appended at the end.
                            items.add(
                                1.coerceAtMost(items.size),
                                getDaysDistribution(trainingItem)
                            )
                        }
                        // NEXT_SESSION items are split by the type inside extra; unknown or
                        // missing types add nothing.
                        TrainingItemType.NEXT_SESSION -> {
                            when (trainingItem.extra?.type) {
                                TrainingVolumeType.PERFORM_TEST -> {
                                    // A missing id becomes an empty string; the value "-1" selects
                                    // first-test texts below, any other value selects the
                                    // delayed-test texts.
                                    currentIdCycle = trainingItem.extra.extra?.idCycle ?: ""

                                    // isArrow is true when the remaining days are null or below 1,
                                    // e.g. null counts as 0 and shows the arrow, while 3 hides it.
                                    items.add(
                                        TrainingPlanItemUIItem(
                                            type = TrainingPlanUIItemType.EXECUTE_TEST,
                                            titleResId = if (currentIdCycle == "-1")
                                                R.string.hp_post_imposta_stagione_first_test_title
                                            else R.string.hp_esecuzione_test_ritardo_title,
                                            descriptionResId = if (currentIdCycle == "-1")
                                                R.string.hp_post_imposta_stagione_first_test_title
                                            else R.string.hp_esecuzione_test_ritardo_title,
                                            isArrow = (trainingItem.extra.extra?.days
                                                ?: 0) < 1,
                                            numberOfDays = trainingItem.extra.extra?.days,
                                            backgroundResId = R.drawable.background_next_test_card
                                        ).run {
                                            TrainingPlanItemType.TrainingPlanUIItem(this)
                                        }
                                    )
                                }
                                // Card with a plain button that opens the microcycle feedback
                                // screen.
                                TrainingVolumeType.UPDATE_PROGRESS -> {
                                    items.add(
                                        TrainingPlanWhiteBtnUiItem(
                                            type = TrainingPlanUIItemType.REGISTER_PROGRESS,
                                            titleResId = R.string.hp_personal_coach_microcycle_feedback_request_micro_ended_notification_title,
                                            descriptionResId = R.string.hp_personal_coach_microcycle_feedback_request_micro_ended_notification_description,
                                            buttonTextResId = R.string.hp_personal_coach_microcycle_feedback_request_micro_ended_notification_button
                                        ).run {
                                            TrainingPlanItemType.TrainingPlanNoBgBtnUiItem(this)
                                        }
                                    )
                                }
                                TrainingVolumeType.TRAINING_TABLE -> {
                                    // Index 2 is capped at the list size, so with fewer than two
                                    // earlier cards the block is appended at the end.
                                    items.addAll(2.coerceAtMost(items.size), getTrainingTables(trainingItem))
                                }
                                // With at least one day of rest left the rest-countdown card is
                                // added; otherwise a new-season card appears only when no season
                                // start date is set, and in all other cases nothing is added.
                                TrainingVolumeType.TRAINING_HUB -> {
                                    // next session - new season
                                    if (trainingItem.seasonInfo.daysRemain != null && trainingItem.seasonInfo.daysRemain >= 1) {
                                        items.add(
                                            TrainingPlanStartNewSeasionInDaysUiItem(
                                                R.string.hp_periodo_di_riposo_prima_nuova_stagione_season_completed_new_season_rest_description,
                                                trainingItem.seasonInfo.daysRemain
                                            ).run {
                                                TrainingPlanItemType.TrainingPlanSetNewSeasonInDaysUiItem(
                                                    this
                                                )
                                            }
                                        )
                                    } else if (trainingItem.extra.seasonStartDate.isNullOrEmpty()) {
                                        items.add(
                                            TrainingNewSeasonUIItem(
                                                R.string.hp_pre_isa_next_session_title,
                                                R.string.hp_pre_isa_next_session_description,
                                                R.string.hp_pre_isa_next_session_button
                                            ).run {
                                                TrainingPlanItemType.TrainingPlanNewSeasonUIItem(this)
                                            }
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Sent once after all items are processed, so the screen receives the full ordered
            // list in one update.
            useCaseLiveData.value = Event(TrainingPlanUseCase.ShowItems(items))

        }
    }

    /**
     * Builds the microcycle calendar: one day cell per distribution entry plus the date range and
     * active/rest day counts.
     */
    private fun getDaysDistribution(trainingItem: TrainingVolumesResponse):
        TrainingPlanItemType.MicrocycleUIItem {
        val days = mutableListOf<TrainingPlanStartedCalendarDayUIItem>()
        // The day number is the last two characters of the date string, and no cell is marked as
        // today.
        trainingItem.extra?.distribution?.forEach { distributions ->
            days.add(
                TrainingPlanStartedCalendarDayUIItem(
                    dayOfWeekText = DateUtils.getDateFormatted(distributions.date, DateFormatType.DAY_SHORT),
                    numberDayText = distributions.date.takeLast(2),
                    isToday = false,
                    backgroundColorTodayResId = R.color.color_sixth_border,
                    isMetabolicBarVisible = !distributions.qualities.isNullOrEmpty(),
                    metabolicBarColorResId = distributions.qualities?.firstOrNull()
                        .getQualityLabelColorRes(),
                    isPowerBarVisible = distributions.qualities?.let {
                        // The power bar needs exactly two qualities; e.g. one quality shows only
                        // the metabolic bar coloured from it, while two qualities colour the power
                        // bar from the second.
                        it.isNotEmpty() && it.size == 2
                    } ?: false,
                    powerBarColorResId = distributions.qualities?.let {
                        // Lists whose size is not two, or missing lists, fall back to the colour
                        // the extension returns for a null label.
                        if (it.size == 2) it[1].getQualityLabelColorRes()
                        else null.getQualityLabelColorRes()
                    } ?: null.getQualityLabelColorRes(),
                    trainingDate = distributions.date
                )
            )
        }

        // Both ends of the microcycle are formatted with the YEAR pattern and joined with " - ".
        val dateInfo =
            "${DateUtils.getDateFormatted(dataStart, DateFormatType.YEAR)} - ${DateUtils.getDateFormatted(dataEnd, DateFormatType.YEAR)}"

        // Missing counts are shown as 0.
        val activeDay = trainingItem.extra?.activeDays ?: 0
        val restDays = trainingItem.extra?.restDays ?: 0

        return TrainingPlanStartedMicrocycleUIItem(
            R.string.hp_post_imposta_stagione_first_test_title,
            dateInfo,
            R.string.new_piano_di_allenamento_microcycle_active_days,
            activeDay, restDays,
            days
        ).run {
            TrainingPlanItemType.MicrocycleUIItem(this)
        }
    }

    /**
     * Converts the volumes of a TRAINING_TABLE item into training-day rows preceded by a single
     * session-type header.
     */
    private fun getTrainingTables(trainingItem: TrainingVolumesResponse): List<TrainingPlanItemType> {
        val result = mutableListOf<TrainingPlanItemType>()
        // No volumes means an empty list, so mapItems inserts nothing and no header appears.
        if (trainingItem.extra?.extra?.volumes.isNullOrEmpty()) return result
        // Race and recovery days show no indoor or outdoor time; score and analyticDetail come
        // from the attached session and decide in onTrainingSelected whether a tap opens training
        // or analytics.
        trainingItem.extra?.extra?.volumes?.forEach { volume ->
            val item =
                TrainingPlanStartedTrainingDaysUIItem(
                    dayOfWeekTextString = DateUtils.getDateFormatted(volume.date, DateFormatType.DAY_SHORT),
                    numberOfDayTextString = volume.date.takeLast(2),
                    titleText = volume.title,
                    isIcon = volume.showTick,
                    timeOutdoorTextString = (if (!volume.isRace && !volume.isRecovery) DateUtils.getDisplayTrainingTime(
                        volume.timeOutdoor.toLong()
                    ) else null),
                    timeIndoorTextString = (if (!volume.isRace && !volume.isRecovery) DateUtils.getDisplayTrainingTime(
                        volume.timeIndoor.toLong()
                    ) else null),
                    raceName = null,
                    isVisibleChecked = volume.showTick,
                    metabolicFirstText = (volume.qualities.firstOrNull()?.qualityLabel ?: ""),
                    metabolicFirstColorResId = volume.qualities.firstOrNull()
                        .getQualityLabelColorRes(),
                    isMetabolicVisible = !volume.qualities.isNullOrEmpty(),
                    powerTextFirst = if (volume.qualities.size == 2) volume.qualities[1].qualityLabel else "",
                    powerColorFirstResId = if (volume.qualities.size == 2) volume.qualities[1].getQualityLabelColorRes() else null.getQualityLabelColorRes(),
                    isPowerVisible = volume.qualities.let {
                        it.isNotEmpty() && volume.qualities.size == 2
                    },
                    score = volume.session?.score?.toLong(),
                    trainingDate = volume.date,
                    clickable = volume.cta,
                    trainingLocation = currentLocation,
                    analyticDetail = volume.session?.toAnalyticsUiItem()
                )
            // Each row takes the location current at mapping time; switchTrainingLocation updates
            // it later in place.
            result.add(TrainingPlanItemType.TrainingDaysUIItem(item))
        }

        // The header goes in front only when rows exist, e.g. three volumes yield four items with
        // the header first.
        if (result.isNotEmpty())
            result.add(
                0,
                TrainingPlanStartedSessionTypeUIItem(
                    R.string.hp_post_imposta_stagione_first_test_title, true
                ).run {
                    TrainingPlanItemType.SessionTypeUIItem(this)
                }
            )
        return result
    }

    /**
     * Only NEXT_SESSION items with a nested extra set the dates; if several qualify, the last one
     * in the response wins, and with none the previous dates remain.
     */
    fun setMicrocycleDates() {
        responseTrainingValumes?.let {
            if (it.isNotEmpty())
                it.forEach { trainingItem ->
                    if (trainingItem.extra?.extra != null) {
                        when (trainingItem.type) {
                            TrainingItemType.NEXT_SESSION -> {
                                dataStart = trainingItem.extra.extra.startDate
                                dataEnd = trainingItem.extra.extra.endDate
                            }
                            else -> {}
                        }
                    }
                }
        }
    }
}
