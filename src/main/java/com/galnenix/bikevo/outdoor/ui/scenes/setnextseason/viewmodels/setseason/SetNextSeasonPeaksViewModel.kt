/*
 * Loads a rider's main and secondary form peaks for the next season from the API and turns them
 * into list items for a peaks screen. getItems sets the header and the progress value, then
 * fetches the main peak. That fetch stores its date range in peaksOne and only then starts the
 * secondary-peak fetch. The secondary-peak result decides which list is filled: itemsTwoPeaks when
 * both dates came back, itemsOnePeak otherwise. Later user actions edit or re-emit those lists
 * through useCaseLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason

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
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import java.sql.Date

import kotlinx.coroutines.launch

/**
 * Holds the two candidate item lists and the last fetched peak dates, so callers must run getItems
 * before the click and selection handlers have any data to work on.
 */
class SetNextSeasonPeaksViewModel(
) : BaseViewModel(){

    /**
     * Filled only when the secondary peak has no dates: an alert item followed by the main period
     * item.
     */
    private val itemsOnePeak = mutableListOf<SetSeasonPeaksPeriodsItemType>()
    /**
     * Filled only when the secondary peak has both dates: the main period item at index 0 and the
     * second-peak item at index 1.
     */
    private val itemsTwoPeaks = mutableListOf<SetSeasonPeaksPeriodsItemType>()
    /**
     * Stays 3 until setNextValuePLI assigns a value for the current profile type.
     */
    private var next = 3
    val progressValue get() = next

    /**
     * Epoch milliseconds of the secondary peak start, or 0 until setItems parses a date.
     */
    val startPeakLong :Long
            get() = secondaryPeakStart
    val endPeakLong :Long
            get() = secondaryPeakEnd
    /**
     * Set by getItems and read by onNextPageClick to choose between the pre-field and thank-you
     * pages for QUALITY plans.
     */
    var isRunTest = false
    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    val useCaseLiveData = MutableLiveData<Event<SetSeasonPeakPeriodsUseCase>>()
    private var userProfileType: UserProfilingType = UserProfilingType.LOSE_WEIGHT
    /**
     * Main peak range built as the formatted start, a spaced dash, then the formatted end. It is
     * empty until the main-peak request succeeds.
     */
    var peaksOne : String = ""
    var secondaryPeakStart :Long = 0
    var secondaryPeakEnd :Long = 0

    /**
     * Stores the profile type before calling setNextValuePLI, so the progress value matches the
     * type passed in here rather than the previous one.
     */
    fun getItems(startSeason: String,endSeason: String, userProfileType: UserProfilingType, isTest: Boolean){
        isRunTest = isTest
        this.userProfileType = userProfileType
        headerLiveData.value = SetSeasonHeaderUIItem(R.string.isb_picchi_focus_title,R.string.isb_picchi_focus_description)
        setNextValuePLI()
        // The network calls run in viewModelScope, so they are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            getMainPeakOfForm(startSeason,endSeason)
        }
    }

    /**
     * A missing user profile or any plan other than QUALITY goes to the thank-you page. In every
     * branch the event carries itemsOnePeak.
     */
    fun onNextPageClick() {
        when (SessionManager.userProfile?.planType) {
            PlanType.QUALITY -> {
                if (isRunTest) useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToPreFieldPage(itemsOnePeak))
                else useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToThankYouPage(itemsOnePeak))
            }
            else -> useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.GoToThankYouPage(itemsOnePeak))
        }

    }

    /**
     * The position must point at a SecondPeakUIItem, which setItems places at index 1, otherwise
     * the cast throws. Toggling the option also clears any secondary peak date already picked.
     */
    fun setOnAddTwoPeriodsPress(isChecked: Boolean, position: Int){
        (itemsTwoPeaks[position] as SetSeasonPeaksPeriodsItemType.SecondPeakUIItem).uiitem.isCheckedOptionalPeak = isChecked
        (itemsTwoPeaks[position] as SetSeasonPeaksPeriodsItemType.SecondPeakUIItem).uiitem.peaksSelected = null
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsTwoPeaks))
    }

    fun onDialogPositiveButton() {
        // Shows the one-peak list after the NoTwoPeaksDialog sent by setItems is confirmed.
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsOnePeak))
    }

    fun onShowError(){
        useCaseLiveData.value = Event(
            SetSeasonPeakPeriodsUseCase.ShowErrorResponse(
                R.string.generic_error_title,
                R.string.generic_operation_not_complete,
                R.string.isa_disponibilita_alert_ok
            )
        )
    }

    /**
     * Maps profile type to progress: LOSE_WEIGHT gives 8, QUALITY gives 11 and RACE gives 12. Any
     * other value keeps the previous number.
     */
    fun setNextValuePLI() {
        when (userProfileType) {
            UserProfilingType.LOSE_WEIGHT -> {
                next = 8
            }
            UserProfilingType.QUALITY -> {
                next = 11
            }
            UserProfilingType.RACE -> {
                next = 12
            }
        }
    }

    /**
     * Writes the formatted date into every SecondPeakUIItem, which after setItems is the single
     * entry at index 1, then re-emits the list so the UI redraws.
     */
    fun onSecondaryPeakSelected(peakDate: Long) {
        itemsTwoPeaks.forEach {
            if (it is SetSeasonPeaksPeriodsItemType.SecondPeakUIItem)
                it.uiitem.peaksSelected = DateUtils.formatDate(peakDate)
        }
        useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsTwoPeaks))
    }

    /**
     * Asks for one peak by default and reads only the first entry of the response body. A missing
     * token is sent as an empty string.
     */
    private suspend fun getMainPeakOfForm(startSeason: String,endSeason: String,numberOfPeaks: Int = 1) {
        handleResponse(
            response = ApiRepository.getPrincipalPeakOfForm(startSeason,endSeason,numberOfPeaks, SessionManager.token ?: ""),
            onSuccess = {
                peaksOne = "${
                    DateUtils.getDateFormatted(
                        date = it.body.first().startDate,
                        formatFrom = DateFormatType.YEAR,
                        formatTo = DateFormatType.API_DATE
                    )
                } - ${
                    DateUtils.getDateFormatted(
                        date = it.body.first().endDate,
                        formatFrom = DateFormatType.YEAR,
                        formatTo = DateFormatType.API_DATE
                    )
                }"
                 viewModelScope.launch {
                     // The secondary fetch starts only after peaksOne is set, so setItems always
                     // builds its principal-period item from the fetched range.
                     getSecondaryPeakOfForm(startSeason,endSeason)
                }
            }
        )
    }

    private suspend fun getSecondaryPeakOfForm(startSeason: String,endSeason: String) {
        handleResponse(
            response = ApiRepository.getSecondaryPeakOfForm(startSeason,endSeason,SessionManager.token ?: ""),
            onSuccess = {
               setItems(it.body.startDate,it.body.endDate)
            }
        )
    }

    /**
     * Both dates must be non-null to take the two-peak path, and one null sends the flow to the
     * one-peak path. addAll appends without clearing, so each successful fetch adds two more
     * entries to the chosen list.
     */
    private fun setItems(startingDateSecondaryPeak :String?,finalDateSecondaryPeak :String?){
        if (startingDateSecondaryPeak != null && finalDateSecondaryPeak != null){
            // java.sql.Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
            // IllegalArgumentException for anything else. The result is midnight in the default
            // time zone, expressed as epoch milliseconds.
            secondaryPeakStart = Date.valueOf(startingDateSecondaryPeak).time
            secondaryPeakEnd = Date.valueOf(finalDateSecondaryPeak).time
            itemsTwoPeaks.addAll(
                mutableListOf(
                        SetSeasonPeaksPeriodsItemType.PrincipalPeriodsUIItem(
                            SetSeasonPeaksPeriodsPrincipalPeriodUIItem(
                                R.string.isb_picchi_due_periodi_aggiungi_picco_first_title,
                                peaksOne
                            )
                        ),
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
            // The raw date strings go into the item as well, while the parsed millisecond values
            // are exposed through startPeakLong and endPeakLong.
            useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.ShowItems(itemsTwoPeaks))
        }else{
            itemsOnePeak.addAll(
                mutableListOf(
                    SetSeasonPeaksPeriodsItemType.AlertUIItem(
                        SetSeasonPeaksPeriodsAlertUIItem(
                            R.string.isb_picchi_un_periodo_alert)
                    ),
                    SetSeasonPeaksPeriodsItemType.PrincipalPeriodsUIItem(
                        SetSeasonPeaksPeriodsPrincipalPeriodUIItem(
                            R.string.isb_picchi_due_periodi_aggiungi_picco_first_title,
                            peaksOne
                            )
                        )
                )
            )
            // Emits only the dialog event here. The one-peak list is shown later by
            // onDialogPositiveButton.
            useCaseLiveData.value = Event(SetSeasonPeakPeriodsUseCase.NoTwoPeaksDialog)
        }
    }

    /**
     * One-shot commands for the screen. Every variant except NoTwoPeaksDialog and
     * ShowErrorResponse carries the mutable list itself, so edits made here are visible to whoever
     * holds it.
     */
    sealed class SetSeasonPeakPeriodsUseCase {
        data class ShowItems(val items: MutableList<SetSeasonPeaksPeriodsItemType>): SetSeasonPeakPeriodsUseCase()
        data class GoToPreFieldPage(val items: MutableList<SetSeasonPeaksPeriodsItemType>) : SetSeasonPeakPeriodsUseCase()
        data class GoToThankYouPage(val items: MutableList<SetSeasonPeaksPeriodsItemType>) : SetSeasonPeakPeriodsUseCase()
        object NoTwoPeaksDialog: SetSeasonPeakPeriodsUseCase()
        /**
         * Carries string resource ids for the dialog title, message and button, not text.
         */
        data class ShowErrorResponse(val title: Int, val message: Int, val button: Int) : SetSeasonPeakPeriodsUseCase()
    }
}
