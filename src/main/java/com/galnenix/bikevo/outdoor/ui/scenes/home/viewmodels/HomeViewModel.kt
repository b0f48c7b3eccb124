/*
 * Turns the hub items returned by the backend into the home screen's card list and routes card
 * taps to navigation events. getItems starts callHubItems in the ViewModel's coroutine scope, and
 * the success path hands the body to mapItems. mapItems rebuilds the shared items list in response
 * order, with one exception, and records currentIdCycle and isNextSeason on the way. It then posts
 * ShowItems carrying that same list instance. The click handlers later read those fields and
 * currentLocation, so their results depend on the last completed load.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewmodels

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getQualityLabelColorRes
import com.galnenix.bikevo.outdoor.extensions.toAnalyticsUiItem
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.HubItem
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.HubItemExtraType
import com.galnenix.bikevo.outdoor.models.enums.HubItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingChartType
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingTableType
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import com.galnenix.bikevo.outdoor.utils.chart.ChartEntry
import com.galnenix.bikevo.outdoor.utils.chart.getSubItemTitleByChart
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every output leaves through useCaseLiveData as a HomeUseCase wrapped in an Event, so the screen
 * gets both list renders and navigation requests from one stream.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Each subtype is either a list render (ShowItems) or a navigation target, with the arguments
     * the target screen needs.
     */
    sealed class HomeUseCase {
        data class ShowItems(val items: MutableList<HomeUiItems>) : HomeUseCase()
        data class GoToRatingTestActivity(val idCycle: String) : HomeUseCase()
        data class GoToConnectSensorsActivity(val idCycle: String) : HomeUseCase()
        object GoToSetSeasonActivity : HomeUseCase()
        object GoToSetNextSeasonActivity : HomeUseCase()
        object GoToFeedbackMicroCycleActivity : HomeUseCase()
        object GoToFragmentRestEmptyState : HomeUseCase()
        data class GoToTrainingActivity(val trainingDate: String?, val isIndoor: Boolean) : HomeUseCase()
        data class GoToAnalyticsDetailPage(val session: AnalyticsPostTrainingDetailUIItem) : HomeUseCase()
        data class GoToWebView(val url: String) : HomeUseCase()
        object GoToTrainingPlan : HomeUseCase()
    }

    companion object {
        /**
         * Caps how many upcoming training days the TRAINING_TABLE card shows.
         */
        const val NUMBER_TRAINING_TABLE_TO_SHOW = 5
    }

    var isSeasonLocked = false
    var isResetSeason = false

    /**
     * Set from the TRAINING_HUB item as the negation of isFirstSeason. It stays false until a load
     * sets it, so taps before any data open the set-season screen.
     */
    private var isNextSeason = false
    /**
     * Counts the training-day rows added during one mapItems pass. It is reset at the start of
     * each pass but shared by every TRAINING_TABLE item in the same response.
     */
    private var sumTraining = 0
    /**
     * Backing list for ShowItems. The same instance is reused across loads and location changes,
     * so it is cleared and refilled rather than replaced.
     */
    private val items = mutableListOf<HomeUiItems>()

    val useCaseLiveData = MutableLiveData<Event<HomeUseCase>>()

    /**
     * Written by PERFORM_TEST and NEXT_TEST items, so the last such item in a response wins. It
     * stays empty until one arrives.
     */
    private var currentIdCycle = ""
    /**
     * Stamped onto each new training-day row and used to pick indoor or outdoor when a training is
     * opened.
     */
    private var currentLocation = TrainingLocation.INDOOR

    /**
     * Returns an empty string when there is no profile or no first name.
     */
    fun getUserName(): String = SessionManager.userProfile?.firstName ?: ""

    /**
     * Runs in viewModelScope, so an in-flight request is cancelled when the ViewModel is cleared.
     */
    fun getItems() {
        viewModelScope.launch {
            callGetHubItems()
        }
    }

    fun onRatingTestClick() {
        useCaseLiveData.value = Event(HomeUseCase.GoToRatingTestActivity(currentIdCycle))
    }

    fun onFeedbackMicroCycleClick() {
        useCaseLiveData.value = Event(HomeUseCase.GoToFeedbackMicroCycleActivity)
    }

    fun onConnectSensorsClick() {
        useCaseLiveData.value = Event(HomeUseCase.GoToConnectSensorsActivity(currentIdCycle))
    }

    /**
     * isNextSeason comes from the latest TRAINING_HUB item and decides between the next-season and
     * first-season setup screens.
     */
    fun onHomeNextSeasonItemClick() {
        if (isNextSeason) {
            useCaseLiveData.value = Event(HomeUseCase.GoToSetNextSeasonActivity)
        } else {
            useCaseLiveData.value = Event(HomeUseCase.GoToSetSeasonActivity)
        }
    }

    /**
     * Updates the rows in place instead of rebuilding them, so other cards and the row order are
     * kept. The location is also stored for rows created by later loads.
     */
    fun changeTrainingLocation(location: TrainingLocation) {
        currentLocation = location
        items.forEach { item ->
            if (item is HomeUiItems.HomeTrainingDayUiItem && item.type == HomeTypes.TRAINING_DAY)
                item.trainingLocation = location
        }
        // Re-posts the same list instance, so observers must not rely on reference changes to
        // detect the update.
        useCaseLiveData.value = Event(HomeUseCase.ShowItems(items))
    }

    fun onSeeAllClick() {
        useCaseLiveData.value = Event(HomeUseCase.GoToTrainingPlan)
    }

    /**
     * Order matters here. Rest days always go to the rest empty state. Unscored days open the
     * training with the indoor flag. Scored days open analytics only when a detail exists. A
     * scored day without detail posts nothing.
     */
    fun onTrainingSelected(item: HomeUiItems.HomeTrainingDayUiItem) {
        when {
            item.tableType == HomeTrainingTableType.REST -> useCaseLiveData.value = Event(HomeUseCase.GoToFragmentRestEmptyState)
            item.score == null -> useCaseLiveData.value = Event(HomeUseCase.GoToTrainingActivity(item.trainingDate, currentLocation == TrainingLocation.INDOOR))
            item.analyticDetail != null -> useCaseLiveData.value = Event(HomeUseCase.GoToAnalyticsDetailPage(item.analyticDetail))
        }
    }

    fun goToLoggedWebView(url: String) {
        useCaseLiveData.value = Event(HomeUseCase.GoToWebView(url))
    }

    private suspend fun callGetHubItems() {
        // Sends the language, the current epoch millis and the UTC offset in seconds. getOffset
        // includes daylight saving, so at UTC+1 with DST active it returns 7200000 ms, which
        // becomes 7200.
        val response = ApiRepository.hubPage(
            LocaleUtils.getLanguage(),
            System.currentTimeMillis(),
            TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
        )
        // The Error lambda only logs. The items list and the last posted state are left untouched
        // on failure.
        handleResponse(response,
            Error@{ _ ->
                Timber.e("%s%s%s", error.value?.toString(),"\n",error.value?.peekContent()?.messageDetail)
            },
            Success@{ success ->
                mapItems(success.body)
                Timber.d(Gson().toJson(success))
                // rawOffset ignores daylight saving, so this logged value can differ from the
                // offset sent in the request by one hour.
                Timber.d("Time Zone: ${TimeZone.getDefault().rawOffset / 1000}")
            }
        )
    }

    /**
     * Walks the hub items in response order and appends one card per recognised type or extra
     * type. Items with a null type or an unhandled type are skipped. A single ShowItems is posted
     * at the end.
     */
    private fun mapItems(hubItems: List<HubItem>) {
        // Clearing first makes every load a full rebuild, so cards from the previous response
        // never linger.
        items.clear()
        sumTraining = 0
        hubItems.forEach {
            // The elvis return skips only the current item when its type is null and continues
            // with the next one.
            when (it.type ?: return@forEach) {

                HubItemType.NEXT_SESSION -> {
                    when (it.extra.type) {

                        HubItemExtraType.TRAINING_HUB -> {
                            // A first season leaves isNextSeason false, which sends the
                            // next-season tap to the initial season setup.
                            isNextSeason = !it.seasonInfo.isFirstSeason

                            // The reset card is added before the days-remaining card, so it
                            // appears above it.
                            if (it.seasonInfo.resetSeason) {
                                items.add(HomeUiItems.HomeCriticalPowerTest10DaysUiItem)
                            }

                            val daysRemain = it.seasonInfo.daysRemain
                            // A null daysRemain, or a value of 0 or less, falls through to the
                            // generic next-session card. Only 1 or more days shows the rest-period
                            // countdown.
                            if (daysRemain != null && daysRemain >= 1) {
                                items.add(
                                    HomeUiItems.HomeSetNewSeasonInDays(
                                        R.string.hp_periodo_di_riposo_prima_nuova_stagione_season_completed_new_season_rest_description,
                                        daysRemain
                                    )
                                )
                            } else {
                                items.add(
                                    HomeUiItems.HomeRatingSetNewSeasonUiItems(
                                        R.string.hp_hub_pre_isc_free_trial_next_session,
                                        R.string.hp_pre_isa_next_session_description,
                                        R.string.hp_pre_isa_next_session_button
                                    )
                                )
                            }
                        }

                        HubItemExtraType.PERFORM_TEST -> {
                            val days = it.extra.extra?.days ?: 0
                            // Title and description both depend on whether the cycle id equals
                            // "-1". This branch always passes true as the last argument, unlike
                            // NEXT_TEST, which passes days <= 0.
                            currentIdCycle = it.extra.extra?.idCycle ?: ""
                            items.add(
                                HomeUiItems.HomeRatingTestUiItems(
                                    if (currentIdCycle == "-1") R.string.hp_personal_coach_microcycle_feedback_request_next_test_title else R.string.hp_esecuzione_test_ritardo_title,
                                    if (currentIdCycle == "-1") R.string.hp_post_imposta_stagione_first_test_title else R.string.hp_esecuzione_test_ritardo_title,
                                    days,
                                    true
                                )
                            )
                        }

                        HubItemExtraType.UPDATE_PROGRESS -> {
                            items.add(
                                HomeUiItems.HomeRegisterMicroCycleUiItem(
                                    R.string.hp_hub_pre_isc_free_trial_next_session,
                                    R.string.hp_personal_coach_microcycle_feedback_request_micro_ended_notification_title,
                                    R.string.hp_personal_coach_microcycle_feedback_request_micro_ended_notification_description,
                                    R.string.hp_personal_coach_microcycle_feedback_request_micro_ended_notification_button
                                )
                            )
                        }

                        // The switch header is added only when at least one volume exists. It is
                        // added even if none of the volumes are dated today or later.
                        HubItemExtraType.TRAINING_TABLE -> {
                            val volumes = it.extra.extra?.volumes
                            if (!volumes.isNullOrEmpty()) {
                                items.add(HomeUiItems.HomeTrainingTableSwitchUiItem())
                                // When there are more than five volumes, rows are taken in list
                                // order until five upcoming days are collected. For example, 8
                                // volumes with 2 past and 6 upcoming give the first 5 upcoming
                                // rows.
                                if (volumes.size > NUMBER_TRAINING_TABLE_TO_SHOW) {
                                    volumes.forEach {
                                        // Because sumTraining is shared across the pass, a second
                                        // TRAINING_TABLE item in the same response can add only
                                        // the rows still left under the cap.
                                        if (sumTraining < NUMBER_TRAINING_TABLE_TO_SHOW && orderDays(it.date)) {
                                            sumTraining++
                                            items.add(getTrainingDayItem(it))
                                        }
                                    }
                                } else {
                                    // With five or fewer volumes, every upcoming one is added. For
                                    // example, 4 volumes with 1 past give 3 rows.
                                    volumes.forEach {
                                        if (orderDays(it.date)) {
                                            sumTraining++
                                            items.add(getTrainingDayItem(it))
                                        }
                                    }
                                }
                            }
                        }

                        HubItemExtraType.BUY_BPC -> {
                            // Inserting at index 0 puts the expired-subscription card first,
                            // whatever position the item had in the response.
                            items.add(
                                0,
                                HomeUiItems.HomeSubscriptionExpiredUiItem(it.url ?: "")
                            )
                        }

                        else -> {}
                    }
                }

                HubItemType.PRODUCTS -> {
                    items.add(
                        HomeUiItems.HomeBuyBpcWithImageUiItem(
                            R.string.hp_hub_pre_isc_free_trial_next_call_to_action_buy_title,
                            R.string.hp_hub_pre_isc_free_trial_next_call_to_action_buy_button,
                            R.drawable.bikevo_product_card_bg,
                            null,
                            it.url ?: "",
                            false
                        )
                    )
                }

                HubItemType.NEXT_SEASON -> {
                    // hardcodedDays is true only for a null or empty start date, and in that case
                    // no card is added.
                    val hardcodedDays = if (it.extra.seasonStartDate.isNullOrEmpty()) {
                        true
                    } else {
                        false
                    }

                    if (!hardcodedDays) {
                        // The server's days value takes precedence. The date difference is
                        // computed only when it is absent.
                        val days = it.extra.days
                            ?: DateUtils.getDaysDifference(it.extra.seasonStartDate ?: "")

                        items.add(
                            HomeUiItems.HomeSeasonNotStartedUiItems(
                                R.string.piano_di_allenamento_msa_starting_date_card_title,
                                days
                            )
                        )
                    }
                }

                HubItemType.NEXT_TEST -> {
                    val days = it.extra.days ?: 0
                    // Overwrites any cycle id stored by an earlier PERFORM_TEST item. A null id
                    // becomes an empty string.
                    currentIdCycle = it.extra.idCycle ?: ""
                    // The last flag is true when the test is due today or overdue (days of 0 or
                    // less). A missing days value counts as 0, so it is also true.
                    items.add(
                        HomeUiItems.HomeRatingTestUiItems(
                            if (it.extra.idCycle == "-1") R.string.hp_post_imposta_stagione_first_test_title else R.string.hp_esecuzione_test_ritardo_title,
                            if (it.extra.idCycle == "-1") R.string.hp_post_imposta_stagione_first_test_title else R.string.hp_esecuzione_test_ritardo_title,
                            days,
                            days <= 0
                        )
                    )
                }

                HubItemType.PRODUCT_STATUS -> {
                    // The days left are computed on the client from the expiration date. A missing
                    // date is passed as an empty string.
                    items.add(
                        HomeUiItems.HomeTrialExpiringUiItem(
                            R.string.hp_hub_pre_isc_free_trial_title,
                            R.string.hp_hub_pre_isc_free_trial_days_left,
                            R.drawable.bikevo_product_card_bg,
                            DateUtils.getDaysDifference(it.extra.expirationDate ?: ""),
                            it.url ?: "",
                            false
                        )
                    )
                }

                // Limits and entries come from the same chart list, so each chart's title links
                // its range in the limits to its entries.
                HubItemType.TRAINING_VOLUMES -> {
                    items.add(
                        HomeUiItems.TrainingVolumesChartUiItem(
                            getChartsLimits(it.extra.charts),
                            getChartEntries(it.extra.charts),
                            R.string.hp_season_started_training_volumes_title
                        )
                    )
                }

                else -> {}
            }
        }

        // Posted once per load, after all cards are in place. The ShowItems from a failed load is
        // never sent.
        useCaseLiveData.value = Event(HomeUseCase.ShowItems(items))
    }

    /**
     * Produces one (type, start, end) triple per chart whose title matches SEASON, MACRO or MICRO.
     * Other titles are dropped, and a null list gives an empty result.
     */
    private fun getChartsLimits(charts: List<HubItem.Chart>?): List<Triple<HomeTrainingChartType, Float, Float>> {
        val chartLimits = mutableListOf<Triple<HomeTrainingChartType, Float, Float>>()
        charts?.forEach {
            when (it.title) {
                // Dates are turned into epoch values and stored as Float so they share the x axis
                // with the chart entries.
                HomeTrainingChartType.SEASON.value -> chartLimits.add(
                    Triple(
                        HomeTrainingChartType.SEASON,
                        DateUtils.getDateLong(it.startDate).toFloat(),
                        DateUtils.getDateLong(it.endDate).toFloat()
                    )
                )

                HomeTrainingChartType.MACRO.value -> chartLimits.add(
                    Triple(
                        HomeTrainingChartType.MACRO,
                        DateUtils.getDateLong(it.startDate).toFloat(),
                        DateUtils.getDateLong(it.endDate).toFloat()
                    )
                )

                HomeTrainingChartType.MICRO.value -> chartLimits.add(
                    Triple(
                        HomeTrainingChartType.MICRO,
                        DateUtils.getDateLong(it.startDate).toFloat(),
                        DateUtils.getDateLong(it.endDate).toFloat()
                    )
                )
            }
        }
        return chartLimits
    }

    /**
     * Builds one flat entry list for all charts. Each entry carries its chart's title so the view
     * can split the entries per chart. Within each chart, entries are added in a fixed order: data
     * points, peaks, race markers, sub-item markers and season bounds. One Today marker is added
     * last.
     */
    private fun getChartEntries(charts: List<HubItem.Chart>?): List<ChartEntry> {
        val chartEntry = mutableListOf<ChartEntry>()
        charts?.forEach {

            // Only data series of type "line" are used in both branches. MICRO charts turn them
            // into bar entries and all other charts into line entries. A blank color passes null.
            if (it.title == HomeTrainingChartType.MICRO.value) {
                val chartDataList = it.data
                chartDataList.filter { chartData -> chartData.type == "line" }.forEach { chartData ->
                    chartData.data.forEach { values ->
                        chartEntry.add(
                            ChartEntry.BarEntry(
                                DateUtils.getDateLong(values.date).toFloat(),
                                values.value.toFloat(),
                                false,
                                if (chartData.color.isNotBlank()) Color.parseColor(chartData.color) else null,
                                null,
                                it.title,
                                chartData.name,
                                DateUtils.getDateLong(values.date)
                            )
                        )
                    }
                }
            } else {
                val chartDataList = it.data
                chartDataList.filter { chartData -> chartData.type == "line" }.forEach { chartData ->
                    chartData.data.forEach { values ->
                        chartEntry.add(
                            ChartEntry.LineEntry(
                                DateUtils.getDateLong(values.date).toFloat(),
                                values.value.toFloat(),
                                if (chartData.color.isNotBlank()) Color.parseColor(chartData.color) else null,
                                null,
                                it.title,
                                chartData.name,
                                DateUtils.getDateLong(values.date)
                            )
                        )
                    }
                }
            }

            // Each peak becomes a range entry spanning its start to end date, in a fixed red
            // colour with the gradient drawable.
            it.peaks.forEach { value ->
                chartEntry.add(
                    ChartEntry.RangeEntry(
                        DateUtils.getDateLong(value.startDate).toFloat(),
                        DateUtils.getDateLong(value.endDate).toFloat(),
                        false,
                        0f,
                        BikevoApp.instance.getColor(R.color.bikevo_red),
                        R.drawable.chart_peak_gradient,
                        it.title,
                        "Picco",
                        DateUtils.getDateLong(value.startDate),
                        DateUtils.getDateLong(value.endDate)
                    )
                )
            }

            // Each race date becomes a zero-value bar flagged true, in blue, so it stands out from
            // the data bars.
            it.racesDates.forEach { value ->
                chartEntry.add(
                    ChartEntry.BarEntry(
                        DateUtils.getDateLong(value).toFloat(),
                        0f,
                        true,
                        BikevoApp.instance.getColor(R.color.bikevo_blue),
                        null,
                        it.title,
                        "Gare",
                        DateUtils.getDateLong(value)
                    )
                )
            }

            // Sub-item boundary markers are drawn only on SEASON and MACRO charts.
            if (it.title == HomeTrainingChartType.SEASON.value || it.title == HomeTrainingChartType.MACRO.value) {
                if (!it.subItem.isNullOrEmpty())
                    // For example, 4 sub-items give 3 markers: an end marker for the first
                    // sub-item and start markers for the third and fourth. The checks compare by
                    // equality, so a sub-item equal to the first or second one is treated the same
                    // way.
                    it.subItem.forEach { subItem ->
                        // Sub-items after the second one get a start marker; the first one gets an end marker
                        if (subItem != it.subItem.first())
                            if (subItem != it.subItem[1])
                                chartEntry.add(
                                    ChartEntry.VerticalLineEntry(
                                        DateUtils.getDateLong(subItem.beginDate).toFloat(),
                                    0f,
                                        0f,
                                    0f,
                                    0f,
                                    0f,
                                        BikevoApp.instance.getColor(R.color.bikevo_red),
                                        null,
                                        it.title,
                                        "Sub-${getSubItemTitleByChart(it.title)}-Start",
                                        DateUtils.getDateLong(subItem.beginDate))
                                )
                        // This is a separate check from the nested one above, so the first
                        // sub-item gets its end marker on its own pass.
                        if (subItem == it.subItem.first())
                            chartEntry.add(
                                ChartEntry.VerticalLineEntry(
                                    DateUtils.getDateLong(subItem.endDate).toFloat(),
                                    0f,
                                    0f,
                                    0f,
                                    0f,
                                    0f,
                                    BikevoApp.instance.getColor(R.color.bikevo_red),
                                    null,
                                    it.title,
                                    "Sub-${getSubItemTitleByChart(it.title)}-End",
                                    DateUtils.getDateLong(subItem.endDate)
                                )
                            )
                    }
            } else if (it.title == HomeTrainingChartType.MICRO.value){
            }


            // Season charts also get start and end markers at the chart's own bounds. These use
            // the same labels as the sub-item markers.
            if(it.title == HomeTrainingChartType.SEASON.value) {
                chartEntry.add(
                    ChartEntry.VerticalLineEntry(
                        DateUtils.getDateLong(it.startDate).toFloat(),
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        BikevoApp.instance.getColor(R.color.bikevo_red),
                        null,
                        it.title,
                        "Sub-${getSubItemTitleByChart(it.title)}-Start",
                        DateUtils.getDateLong(it.startDate)))
                chartEntry.add(
                    ChartEntry.VerticalLineEntry(
                        DateUtils.getDateLong(it.endDate).toFloat(),
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        BikevoApp.instance.getColor(R.color.bikevo_red),
                        null,
                        it.title,
                        "Sub-${getSubItemTitleByChart(it.title)}-End",
                        DateUtils.getDateLong(it.endDate)))
            }

        }

        // The Today marker is added only when there is at least one chart, so an empty response
        // gives no entries at all.
        if (!charts.isNullOrEmpty()) {
            val currentDateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

            // One Today marker is added once after the loop. Its title joins all three chart
            // types, so it applies to each of them.
            chartEntry.add(ChartEntry.VerticalLineEntry(
                DateUtils.getDateLong(currentDateString).toFloat(),
                1f,
                15f,
                8f,
                1f,
                0f,
                BikevoApp.instance.getColor(R.color.bikevo_red),
                null,
                "${HomeTrainingChartType.SEASON.value}-${HomeTrainingChartType.MACRO.value}-${HomeTrainingChartType.MICRO.value}",
                "Today",
                DateUtils.getDateLong(currentDateString)))
        }
        return chartEntry
    }

    /**
     * Maps one volume to a training-day row. The current location and the session score are copied
     * in at creation time.
     */
    private fun getTrainingDayItem(volumes: HubItem.Volume): HomeUiItems.HomeTrainingDayUiItem {
        // The first matching flag wins, so a volume flagged as both race and recovery is shown as
        // a race.
        val type = when {
            volumes.isRace -> HomeTrainingTableType.RACE
            volumes.isRecovery -> HomeTrainingTableType.REST
            volumes.isTest -> HomeTrainingTableType.TEST
            else -> HomeTrainingTableType.TRAINING
        }
        // The day-number field is the last two characters of the yyyy-MM-dd date, which is the
        // zero-padded day of the month. Only the first two qualities are read, and the second one
        // only when there are exactly two.
        return HomeUiItems.HomeTrainingDayUiItem(
            type,
            volumes.cta,
            volumes.title,
            DateUtils.getDateFormatted(volumes.date, DateFormatType.DAY_SHORT),
            volumes.date.takeLast(2),
            DateUtils.getDisplayTrainingTime(volumes.timeIndoor.toLong()),
            DateUtils.getDisplayTrainingTime(volumes.timeOutdoor.toLong()),
            volumes.qualities.firstOrNull()?.qualityLabel,
            volumes.qualities.firstOrNull().getQualityLabelColorRes(),
            if (volumes.qualities.size == 2) volumes.qualities[1].qualityLabel else null,
            if (volumes.qualities.size == 2) volumes.qualities[1].getQualityLabelColorRes() else null,
            volumes.date,
            currentLocation,
            volumes.showTick,
            volumes.session?.score,
            volumes.session.toAnalyticsUiItem()
        )
    }

    // True when the given yyyy-MM-dd date is today or later
    private fun orderDays(dateString: String): Boolean {
        // Builds today's date in the same yyyy-MM-dd shape as the volume dates, so the two can be
        // compared as strings.
        val currentDateString = DateUtils.formatDate(
            Calendar.getInstance().timeInMillis,
            "yyyy-MM-dd"
        )
        val formattedDateString = currentDateString.format(currentDateString)
        // Zero-padded year-month-day strings sort in the same order as the dates themselves, so
        // the string comparison gives true for today and later days.
        return dateString >= formattedDateString
    }
}
