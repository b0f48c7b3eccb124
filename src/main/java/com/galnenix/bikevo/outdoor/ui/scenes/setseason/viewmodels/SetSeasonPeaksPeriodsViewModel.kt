/*
 * Drives the season-setup step that shows peak-of-form periods. getItems publishes the header and
 * starts a chain of two API calls: first the main peak, then the secondary peak. setItems then
 * builds one of two item lists, depending on whether the secondary peak came back with both dates.
 * Every result and navigation step reaches the screen as a one-shot Event on useCaseLiveData. The
 * item lists, peaksOne, the secondary-peak millis and isRunTest are all shared state, so getItems
 * must finish loading before the selection handlers can index into itemsTwoPeaks.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPeaksPeriodsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsPrincipalPeriodUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsSecondPeakUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import java.net.HttpURLConnection
import java.sql.Date
import kotlinx.coroutines.launch

class SetSeasonPeaksPeriodsViewModel : BaseViewModel() {

    /**
     * Filled only when the secondary peak lacks a date: an alert row followed by the main-peak
     * row. It is the list handed to every navigation event.
     */
    private val itemsOnePeak: MutableList<SetSeasonPeaksPeriodsItemType> = mutableListOf()
    /**
     * Filled only when both secondary-peak dates are present: the main-peak row at index 0 and the
     * optional second-peak row at index 1.
     */
    private val itemsTwoPeaks: MutableList<SetSeasonPeaksPeriodsItemType> = mutableListOf()

    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()

    /**
     * Each Event wraps one use case, so a given screen action is delivered once.
     */
    val useCaseLiveData = MutableLiveData<Event<SetSeasonPeakPeriodsUseCase>>()

    /**
     * Epoch millis of the secondary peak's start date, parsed in setItems. It stays 0 until a
     * secondary peak with both dates arrives.
     */
    var secondaryPeakStart: Long = 0

    var secondaryPeakEnd: Long = 0

    /**
     * Main-peak range shown as "start - end", with each date reformatted from YEAR to API_DATE
     * format.
     */
    var peaksOne: String = ""

    /**
     * Stored by getItems and read only when choosing the navigation target for QUALITY plans.
     */
    var isRunTest = false

    /**
     * The header is posted at once, while the peaks load asynchronously. Both lists are cleared
     * first so that a repeated call does not append duplicate rows.
     */
    fun getItems(startSeason: String, endSeason: String, isTest: Boolean) {
        isRunTest = isTest
        headerLiveData.value = SetSeasonHeaderUIItem(R.string.isb_picchi_focus_title, R.string.isb_picchi_focus_description)
        itemsOnePeak.clear()
        itemsTwoPeaks.clear()
        viewModelScope.launch {
            getMainPeakOfForm(startSeason, endSeason)
        }
    }

    /**
     * A QUALITY plan in test mode goes to the pre-field page. Every other case, including a
     * missing profile, goes to the thank-you page.
     */
    fun onNextPageClick() {
        when (SessionManager.userProfile?.planType) {
            PlanType.QUALITY -> if (isRunTest) {
                useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToPreFieldPage(itemsOnePeak))
            } else {
                useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToThankYouPage(itemsOnePeak))
            }
            else -> useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToThankYouPage(itemsOnePeak))
        }
    }

    /**
     * position must point at a SecondPeakUIItem; with the layout built by setItems that is 1. Any
     * other row makes the cast throw. Toggling the option also clears any date picked earlier.
     */
    fun setOnAddTwoPeriodsPress(isChecked: Boolean, position: Int) {
        val item = itemsTwoPeaks[position] as SetSeasonPeaksPeriodsItemType.SecondPeakUIItem
        item.uiitem.isCheckedOptionalPeak = isChecked
        item.uiitem.peaksSelected = null
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsTwoPeaks))
    }

    /**
     * Returns 3 for QUALITY plans and 5 otherwise, including when there is no profile.
     */
    fun getProgressValue(): Int {
        return when (SessionManager.userProfile?.planType) {
            PlanType.QUALITY -> 3
            else -> 5
        }
    }

    /**
     * Shows the one-peak list once the dialog raised by NoTwoPeaksDialog is confirmed.
     */
    fun onDialogPositiveButton() {
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsOnePeak))
    }

    fun goToStartSeasonDate() {
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToStartSeasonDate)
    }

    /**
     * Returns the bounds for the secondary-peak date picker; both are 0 until setItems has parsed
     * them.
     */
    fun getStartPeakLong(): Long {
        return secondaryPeakStart
    }

    fun getEndPeakLong(): Long {
        return secondaryPeakEnd
    }

    /**
     * Writes the formatted date into every second-peak row; setItems creates exactly one. The
     * whole list is then re-emitted so the screen redraws.
     */
    fun onSecondaryPeakSelected(peakDate: Long) {
        for (item in itemsTwoPeaks) {
            if (item is SetSeasonPeaksPeriodsItemType.SecondPeakUIItem) {
                item.uiitem.peaksSelected = DateUtils.formatDate(peakDate)
            }
        }
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsTwoPeaks))
    }

    fun onShowError() {
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowErrorResponse(R.string.generic_error_title, R.string.generic_operation_not_complete, R.string.isa_disponibilita_alert_ok))
    }

    /**
     * A missing token is sent as an empty string. first() needs at least one period in the body.
     * The secondary request is launched only inside onSuccess, so peaksOne is already set when
     * setItems reads it.
     */
    private suspend fun getMainPeakOfForm(startSeason: String, endSeason: String, numberOfPeaks: Int = 1) {
        val response = ApiRepository.getPrincipalPeakOfForm(startingDate = startSeason, finalDate = endSeason, numberOfPeaks = numberOfPeaks, accessToken = SessionManager.token ?: "")
        handleResponse(response, onSuccess = {
            peaksOne = "${DateUtils.getDateFormatted(date = it.body.first().startDate, formatFrom = DateFormatType.YEAR, formatTo = DateFormatType.API_DATE)} - " +
                "${DateUtils.getDateFormatted(date = it.body.first().endDate, formatFrom = DateFormatType.YEAR, formatTo = DateFormatType.API_DATE)}"

            viewModelScope.launch {
                getSecondaryPeakOfForm(startSeason, endSeason)
            }
        })
    }

    /**
     * Whatever the secondary endpoint returns, its start and end dates decide which list setItems
     * builds.
     */
    private suspend fun getSecondaryPeakOfForm(startSeason: String, endSeason: String) {
        val response = ApiRepository.getSecondaryPeakOfForm(startingDate = startSeason, finalDate = endSeason, accessToken = SessionManager.token ?: "")
        handleResponse(
            response = response,
            onSuccess = {
                setItems(startingDateSecondaryPeak = it.body.startDate, finalDateSecondaryPeak = it.body.endDate)
            }
        )
    }

    /**
     * Both dates present leads to the two-peak list plus ShowItems. If either date is null, the
     * one-peak list is built and NoTwoPeaksDialog is raised instead.
     */
    private fun setItems(startingDateSecondaryPeak: String?, finalDateSecondaryPeak: String?) {
        if (startingDateSecondaryPeak != null && finalDateSecondaryPeak != null) {
            // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws
            // IllegalArgumentException on anything else. For example, "2024-03-01" yields local
            // midnight of that day in millis.
            secondaryPeakStart = Date.valueOf(startingDateSecondaryPeak).time
            secondaryPeakEnd = Date.valueOf(finalDateSecondaryPeak).time
            itemsTwoPeaks.addAll(
                mutableListOf(
                    SetSeasonPeaksPeriodsItemType.PrincipalPeriodsUIItem(SetSeasonPeaksPeriodsPrincipalPeriodUIItem(titleTextResId = R.string.isb_picchi_due_periodi_aggiungi_picco_first_title, peaksSelected = peaksOne)),
                    SetSeasonPeaksPeriodsItemType.SecondPeakUIItem(
                        SetSeasonPeaksPeriodsSecondPeakUIItem(
                            titleTextResId = R.string.isb_picchi_due_periodi_second_picco_title,
                            descriptionTextResId = R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_info,
                            buttonAddTextResId = R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_plus,
                            buttonAddImageResId = R.drawable.ic_add_circle,
                            buttonRemoveTextResId = R.string.isb_picchi_due_periodi_second_picco_remove,
                            buttonRemoveImageResId = R.drawable.ic_icon_minus,
                            false,
                            false,
                            startingDate = startingDateSecondaryPeak,
                            finalDate = finalDateSecondaryPeak
                        )
                    )
                )
            )
            useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsTwoPeaks))
        } else {
            itemsOnePeak.addAll(
                mutableListOf(
                    SetSeasonPeaksPeriodsItemType.AlertUIItem(SetSeasonPeaksPeriodsAlertUIItem(R.string.isb_picchi_un_periodo_alert)),
                    SetSeasonPeaksPeriodsItemType.PrincipalPeriodsUIItem(SetSeasonPeaksPeriodsPrincipalPeriodUIItem(titleTextResId = R.string.isb_picchi_due_periodi_aggiungi_picco_first_title, peaksSelected = peaksOne))
                )
            )
            useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.NoTwoPeaksDialog)
        }
    }

    /**
     * Reports OnError for a 400 and for any code other than 204. For a 400 it carries the body's
     * messageDetail, or an empty string when that is absent.
     */
    private suspend fun checkSeason(startSeason: String, endSeason: String) {
        val response = ApiRepository.checkSeason(startingDate = startSeason, finalDate = endSeason, accessToken = SessionManager.token ?: "", language = LocaleUtils.getLanguage())
        handleResponse(
            response,
            {
                // A 204 reply counts as a successful check
                when (it.code) {
                    // A 204 leads to the same navigation as onNextPageClick.
                    HttpURLConnection.HTTP_NO_CONTENT -> onCheckReasonSuccess()
                    HttpURLConnection.HTTP_BAD_REQUEST -> useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.OnError(message = it.body?.messageDetail ?: ""))
                    else -> useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.OnError(""))
                }
            },
            { onCheckReasonSuccess() }
        )
    }

    private fun onCheckReasonSuccess() {
        when (SessionManager.userProfile?.planType) {
            PlanType.QUALITY -> if (isRunTest) {
                useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToPreFieldPage(itemsOnePeak))
            } else {
                useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToThankYouPage(itemsOnePeak))
            }
            else -> useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToThankYouPage(itemsOnePeak))
        }
    }

    /**
     * The complete set of events this screen can receive on useCaseLiveData. ShowItems and the
     * navigation cases carry the item list to render or pass on.
     */
    sealed class SetSeasonPeakPeriodsUseCase {
        data class ShowItems(val items: List<SetSeasonPeaksPeriodsItemType>) : SetSeasonPeakPeriodsUseCase()
        data class OnError(val message: String) : SetSeasonPeakPeriodsUseCase()
        data class GoToPreFieldPage(val items: List<SetSeasonPeaksPeriodsItemType>) : SetSeasonPeakPeriodsUseCase()
        data class GoToThankYouPage(val items: List<SetSeasonPeaksPeriodsItemType>) : SetSeasonPeakPeriodsUseCase()
        object NoTwoPeaksDialog : SetSeasonPeakPeriodsUseCase()
        object GoToStartSeasonDate : SetSeasonPeakPeriodsUseCase()
        /**
         * Holds string resource ids for the dialog's title, message and button, not literal text.
         */
        data class ShowErrorResponse(val title: Int, val message: Int, val button: Int) : SetSeasonPeakPeriodsUseCase()
    }
}
