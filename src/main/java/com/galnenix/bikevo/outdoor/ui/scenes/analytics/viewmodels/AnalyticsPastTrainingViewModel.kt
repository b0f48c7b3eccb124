/*
 * Loads past training sessions for a chosen year and month from the API, turns them into list rows
 * and reports every outcome as an Event on one LiveData. The flow is callGetPreviousSession, then
 * the onSuccess callback passed to handleResponse, then mapPreviousSessions. mapPreviousSessions
 * rebuilds items and possibleActivities, fills in a default year and month and emits the result.
 * The year and month pickers read possibleActivities, so their positions only mean something after
 * a response has been mapped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getFormatDuration
import com.galnenix.bikevo.outdoor.extensions.getScoreColorResId
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionResponse
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining.AnalyticsPastTrainingSensorType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsPostTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPastTrainingTitleUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingSensorUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import java.text.DateFormatSymbols
import kotlinx.coroutines.launch

class AnalyticsPastTrainingViewModel : BaseViewModel() {

    /**
     * mapPreviousSessions emits OnResponse before ShowEmptyPage or OnItems, so observers see the
     * empty flag before the list outcome.
     */
    sealed class AnalyticsPastTrainingUseCase {
        data class OnItems(val items: List<AnalyticsPostTrainingItemType>) : AnalyticsPastTrainingUseCase()
        data class GoToDetail(val idItem: AnalyticsPostTrainingDetailUIItem) : AnalyticsPastTrainingUseCase()
        object ShowEmptyPage : AnalyticsPastTrainingUseCase()
        object GoToSessionNotUpload : AnalyticsPastTrainingUseCase()
        data class OnResponse(val isEmpty: Boolean): AnalyticsPastTrainingUseCase()
    }

    val useCaseLiveData = MutableLiveData<Event<AnalyticsPastTrainingUseCase>>()

    /**
     * Holds the last successful response and stays null until then, which lets getItems choose
     * between fetching and remapping.
     */
    private var prevSessionResponse: PrevSessionResponse? = null

    /**
     * Holds a 1-based month, as read by months[it - 1], and is null until picked or defaulted.
     */
    private var selectedMonth: Int? = null
    private var selectedYear: Int? = null

    /**
     * Row 0 is always the title row, so session rows start at 1. OnItems carries this same list
     * instance, which is cleared and refilled on the next mapping.
     */
    private val items: MutableList<AnalyticsPostTrainingItemType> = mutableListOf()

    /**
     * Holds one entry per year with data, copied from the latest response; picker positions index
     * into it.
     */
    private val possibleActivities :MutableList<PrevSessionResponse.SessionActivity> = mutableListOf()

    fun getItems() {
        if (prevSessionResponse == null)
            callGetPreviousSession(year = selectedYear, month = selectedMonth)
        else
            mapPreviousSessions()
    }

    /**
     * The position must point at a session row, because the title row at index 0 is not a
     * DetailUIItem and the cast would throw.
     */
    fun onItemClicked(position: Int) {
        val item = items[position] as AnalyticsPostTrainingItemType.DetailUIItem
        useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.GoToDetail(item.uiitem))
    }

    fun onClickSnackBar() {
        useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.GoToSessionNotUpload)
    }

    /**
     * When no year is set, toString on the null Int yields "null".
     */
    fun getPreferredYear() = selectedYear.toString()
    /**
     * Converts the month to a name in the default locale; for example 3 reads months[2], which is
     * "March" under English.
     */
    fun getPreferredMonth() = selectedMonth?.let { DateFormatSymbols().months[it - 1] } ?: ""

    /**
     * Years are kept in activity order, so a picked index can be passed straight to selectYear.
     */
    fun getListOfYears(): List<String> {
        val years = mutableListOf<String>()
        possibleActivities.forEach {
            years.add(it.year.toString())

        }
        return years
    }

    /**
     * Returns an empty list when selectedYear matches no activity; order matches the positions
     * selectMonth expects.
     */
    fun getListOfMonths(): List<String> {
        val months = mutableListOf<String>()
        possibleActivities.firstOrNull { it.year == selectedYear }?.months?.forEach {
            months.add(DateFormatSymbols().months[it - 1])
        }
        return months
    }

    /**
     * Changing the year resets the month to that year's first listed month before refetching.
     */
    fun selectYear(position: Int) {
        val activites = possibleActivities[position]
        selectedYear = activites.year
        selectedMonth = activites.months?.firstOrNull()
        callGetPreviousSession(year = selectedYear, month = selectedMonth)

    }

    /**
     * get throws if the position is outside the month list; if the year is unknown the month
     * becomes null and the fetch runs without it.
     */
    fun selectMonth(position: Int) {
        selectedMonth = possibleActivities.firstOrNull { it.year == selectedYear }?.months?.get(position)
        callGetPreviousSession(year = selectedYear, month = selectedMonth)

    }

    /**
     * Parameters are month then year, which is the reverse of getPrevSessions call sites; every
     * caller passes them by name.
     */
    private fun callGetPreviousSession(month: Int? = null, year: Int? = null) {
        viewModelScope.launch {
            // onError clears the rows and reports empty but keeps prevSessionResponse, so getItems
            // will remap stale data rather than refetch.
            handleResponse(
                ApiRepository.getPrevSessions(
                    LocaleUtils.getLanguage(),
                    month,
                    year
                ),
                onError = {
                    items.clear()
                    useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.OnResponse(true))
                },
                onSuccess = {
                    if (it.body.sessions.isEmpty() && year == null && month == null) {
                        // Nothing in the default period: reload with the first period that has activities
                        callGetPreviousSession(
                            month = it.body.activities?.firstOrNull()?.months?.firstOrNull() ?: 1,
                            year = it.body.activities?.firstOrNull()?.year ?: 2021
                        )
                    } else {
                        // Reached when sessions came back or a period was given. For example, an
                        // empty default fetch with activities [2022: 5, 6] retries once with month
                        // 5 and year 2022, then lands here even if that period is empty, because
                        // year is no longer null.
                        prevSessionResponse = it.body
                        mapPreviousSessions()
                    }
                }
            )
        }
    }

    private fun mapPreviousSessions() {
        // A null activities list counts as non-empty here, so OnResponse(false) is sent.
        if (prevSessionResponse == null) {
            useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.OnResponse(true))
        } else if (prevSessionResponse?.activities?.isEmpty() == true) {
            useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.OnResponse(true))
        } else {
            useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.OnResponse(false))
        }
        // Both lists are shared with the pickers and observers, so they are emptied before
        // rebuilding.
        items.clear()
        possibleActivities.clear()

        possibleActivities.addAll(prevSessionResponse?.activities ?: emptyList())

        // The empty page appears only for an unfiltered first load; a chosen period with no
        // sessions still gets a list holding just the title.
        if (prevSessionResponse?.activities?.isEmpty() == true && selectedMonth == null && selectedYear == null)
            useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.ShowEmptyPage)
        else {

            // This defaults to the first activity, the same period the fallback retry used, so the
            // pickers show what was fetched.
            if (selectedYear == null)
                selectedYear = possibleActivities.firstOrNull()?.year

            if (selectedMonth == null)
                selectedMonth = possibleActivities.firstOrNull()?.months?.firstOrNull()


            // The title is added first, which puts session rows at index 1 onward, as
            // onItemClicked assumes.
            items.add(
                AnalyticsPostTrainingItemType.TitleUIItem(
                    AnalyticsPastTrainingTitleUIItem(R.string.sessioni_passate_hub_empty_header)
                )
            )

            // Each session becomes one detail row, in response order.
            prevSessionResponse?.sessions?.forEach { session ->

                val outdoor = if (session.indoor) R.string.sessioni_passate_hub_card_indoor else R.string.sessioni_passate_hub_card_outdoor

                // Each row gets four chips in order: time, speed, power and heart rate, each text
                // built with a unit suffix. The score shows against "/100" with a colour derived
                // from the score.
                items.add(
                    AnalyticsPostTrainingItemType.DetailUIItem(
                        AnalyticsPostTrainingDetailUIItem(
                            id = session.id,
                            titleTextResId = session.title,
                            hideDetail = session.hideDetail ?: false,
                            dateString = DateUtils.getDateFormatted(session.recordingDate, DateFormatType.GARMIN_ASSOCIATION_DATE),
                            isIndoor = session.indoor,
                            trainingDate = session.date,
                            modeTextResId = outdoor,
                            sensors = mutableListOf(
                                AnalyticsPostTrainingSensorUIItem(
                                    type = AnalyticsPastTrainingSensorType.TIME,
                                    iconResId = R.drawable.ic_time,
                                    valueText = session.totalTime.getFormatDuration()
                                ),
                                AnalyticsPostTrainingSensorUIItem(
                                    type = AnalyticsPastTrainingSensorType.SPEED,
                                    iconResId = R.drawable.ic_speed_sensor_20dp,
                                    valueText = "${session.kmh}Km/h"
                                ),
                                AnalyticsPostTrainingSensorUIItem(
                                    type = AnalyticsPastTrainingSensorType.TIME,
                                    iconResId = R.drawable.ic_power_sensor_20dp,
                                    valueText = "${session.poweravg}W"
                                ),
                                AnalyticsPostTrainingSensorUIItem(
                                    type = AnalyticsPastTrainingSensorType.SPEED,
                                    iconResId = R.drawable.ic_heart_rate_sensor_20dp,
                                    valueText = "${session.hravg}Bmp"
                                )
                            ),
                            descriptionPerformanceRedId = R.string.sessioni_passate_hub_card_score_title,
                            valuePerformance = session.score.toString(),
                            valuePerformanceMax = "/100",
                            qualities = session.qualities,
                            scoreColorResIs = session.score.getScoreColorResId(),
                            platform = session.platform
                        )
                    )
                )
            }

            // Emits the live items list itself, not a copy.
            useCaseLiveData.value = Event(AnalyticsPastTrainingUseCase.OnItems(items))
        }

    }
}
