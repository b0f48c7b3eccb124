/*
 * Drives a screen where the next training season is set from a start date plus either a
 * month-duration chip or a custom end date, then checked against the server. The view model keeps
 * start and end as epoch milliseconds and one shared list of UI items. It edits those items in
 * place on each user action and republishes the same list through useCaseLiveData as a ShowItems
 * event. onNextPageClick sends the current range to checkSeason. A successful response, or a 204
 * code, leads to onCheckSeasonSuccess, which checks the length in days and then either goes
 * straight to the availability page or first requests form peaks.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.responses.session.FormPeaksResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.uiitems.SetNextSeasonAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonDurationPlanChipsType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonTrainingMonthType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonTrainingTimeType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonChooseDateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonDurationPlanChipsGroupUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonDurationPlanQuestionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonStartPlanUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonYourPlanItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonYourPlanUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class SetNextSeasonStartSeasonDateViewModel : BaseViewModel() {

    /**
     * Built once in init in a fixed order: start item, duration chips, custom end date, then the
     * plan summary. An Alert item may be appended after a failed peaks request. Position arguments
     * index into this list and are cast to the type expected there, so a wrong position throws
     * ClassCastException.
     */
    internal val items: MutableList<SetSeasonDataItemType> = mutableListOf()

    /**
     * Start of the season, initially the moment the view model is created.
     */
    private var dataStartTrainingLong: Long = Calendar.getInstance().timeInMillis
    /**
     * Overwritten during init, because building item 3 calls getSumStringMonth, which sets the end
     * to start plus the default months.
     */
    private var dataEndTrainingLong: Long = DateUtils.getTodayPlusYear(1)

    /**
     * Month count used when no chip is selected, and whenever the custom end date is switched off.
     */
    private val mouthDefault = SetSeasonTrainingMonthType.ONE_YEAR.mount

    /**
     * Formatted once at construction. Later start changes update the items directly and never this
     * string.
     */
    private val dataDefaultString: String = getDateString(dataStartTrainingLong)
    private val daysMin = 84
    private val daysMax = 366
    /**
     * Progress value published by setNextValuePLI; it stays 1 until that runs.
     */
    private var next = 1

    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    /**
     * Every screen change is sent here as a one-shot Event, and all ShowItems events carry the
     * same items instance, not a copy.
     */
    val useCaseLiveData = MutableLiveData<Event<SetSeasonDateUseCase>>()

    /**
     * While the mutableListOf argument is being built, items is still empty. So
     * getMonthChipSelected finds no selected chip and falls back to mouthDefault, even though the
     * one-year chip is created as selected.
     */
    init {
        items.addAll(
            mutableListOf(
                SetSeasonDataItemType.StartPlaneUIItem(
                    SetSeasonStartPlanUIItem(
                        R.string.isa_date_specifica_filled_start_title,
                        R.string.isa_date_specifica_filled_start_placeholder,
                        dataDefaultString
                    )
                ),
                SetSeasonDataItemType.ChipsUIItem(
                    SetSeasonDurationPlanQuestionUIItem(
                        R.string.isa_date_specifica_filled_duration_title,
                        mutableListOf(
                            SetSeasonDurationPlanChipsGroupUIItem(
                                SetSeasonDurationPlanChipsType.ONE_YEAR,
                                R.string.isa_date_specifica_filled_duration_option_one,
                                true,
                                valueMouth = SetSeasonTrainingMonthType.ONE_YEAR.mount
                            ),
                            SetSeasonDurationPlanChipsGroupUIItem(
                                SetSeasonDurationPlanChipsType.NINE_MONTHS,
                                R.string.isa_date_specifica_filled_duration_option_two,
                                false,
                                valueMouth = SetSeasonTrainingMonthType.NINE_MONTHS.mount
                            ),
                            SetSeasonDurationPlanChipsGroupUIItem(
                                SetSeasonDurationPlanChipsType.SIX_MONTHS,
                                R.string.isa_date_specifica_filled_duration_option_three,
                                false,
                                valueMouth = SetSeasonTrainingMonthType.SIX_MONTHS.mount
                            ),
                            SetSeasonDurationPlanChipsGroupUIItem(
                                SetSeasonDurationPlanChipsType.TREE_MONTHS,
                                R.string.isa_date_specifica_filled_duration_option_four,
                                false,
                                valueMouth = SetSeasonTrainingMonthType.TREE_MONTHS.mount
                            )
                        )
                    )
                ),
                SetSeasonDataItemType.ChooseDate(
                    SetSeasonChooseDateUIItem(
                        R.string.isa_date_specifica_filled_specific_date_title,
                        false,
                        R.string.isa_date_specifica_empty_end_placeholder,
                        null
                    )
                ),
                SetSeasonDataItemType.YourPlane(
                    SetSeasonYourPlanUIItem(
                        R.string.isc_date_specifica_empty_end_plan_start_title,
                        true,
                        mutableListOf(
                            SetSeasonYourPlanItemUIItem(
                                itemID = 1,
                                iconResId = R.drawable.ic_icon_big_cogs,
                                titleDataTextResId = R.string.isc_date_specifica_empty_end_plan_end_title,
                                descriptionTextResId = R.string.isc_thank_you_test_date_description,
                                isVisible = false,
                                titleDataStringText = ""
                            ),
                            SetSeasonYourPlanItemUIItem(
                                itemID = 2,
                                iconResId = R.drawable.ic_flag,
                                titleDataTextResId = R.string.isc_date_specifica_empty_end_plan_end_title,
                                descriptionTextResId = R.string.isa_date_specifica_empty_end_plan_start_description,
                                isVisible = true,
                                titleDataStringText = dataDefaultString
                            ),
                            SetSeasonYourPlanItemUIItem(
                                itemID = 3,
                                iconResId = R.drawable.ic_medal,
                                titleDataTextResId = R.string.isc_date_specifica_empty_end_plan_end_title,
                                descriptionTextResId = R.string.isc_date_specifica_empty_end_plan_end_description,
                                isVisible = true,
                                titleDataStringText = getSumStringMonth(getMonthChipSelected())
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Publishes the header, derives and publishes the progress value from type, then shows the
     * current items. It can be called again without rebuilding the list.
     */
    fun getItems(type: UserProfilingType) {
        headerLiveData.value = SetSeasonHeaderUIItem(
            R.string.isa_date_specifica_filled_title,
            R.string.isa_date_specifica_filled_description
        )

        setNextValuePLI(type)
        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowItems(items)
        )
    }

    /**
     * Clears the custom end date flag on the CHOOSE_DATA item without resetting the chips or the
     * end date, so the range sent below is whatever start and end were last set.
     */
    fun onNextPageClick() {
        items.forEach { type ->
            if (type.type == SetSeasonTrainingTimeType.CHOOSE_DATA) {
                (type as SetSeasonDataItemType.ChooseDate).chooseDate.isSelected = false
            }
        }

        // The check runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the response arrives.
        viewModelScope.launch {
            checkSeason(
                startSeason = DateUtils.formatDate(dataStartTrainingLong, DateFormatType.API_DATE.value),
                endSeason = DateUtils.formatDate(dataEndTrainingLong, DateFormatType.API_DATE.value)
            )
        }
    }

    //start training date
    fun setTrainingDate(trainingDate: Long?, position: Int) {
        // A null date from the picker keeps the previous start while still refreshing the
        // displayed items.
        if (trainingDate != null)
            dataStartTrainingLong = trainingDate

        // The displayed text uses the start plus 1840 milliseconds, while dataStartTrainingLong
        // itself keeps the picked value.
        val dateTime =
            DateUtils.formatDate(dataStartTrainingLong + 1840, "dd/MM/yyyy")
                .run { String.format(this, this) } //forced + 1840, why?

        (items[position] as SetSeasonDataItemType.StartPlaneUIItem).startPlan.trainingDate =
            dateTime

        // Item 2 shows the start date. Unless a custom end date is switched on, item 3 is
        // recomputed from the selected chip, which also resets the end date.
        items.forEach { type ->
            if (type is SetSeasonDataItemType.YourPlane) {
                // Any start date change makes the plan summary visible.
                type.yourPlane.isVisible = true
                type.yourPlane.plans.forEach {
                    when (it.itemID) {
                        2 -> {
                            it.titleDataStringText = dateTime
                        }
                        3 -> {
                            // When the switch is on, dataEndTrainingLong is also left untouched. A
                            // custom end that now falls before the new start is kept, and
                            // getDiffDays then yields at most 1, so onCheckSeasonSuccess sends
                            // ShowDialog.
                            if (items.none { item ->
                                    item is SetSeasonDataItemType.ChooseDate && item.chooseDate.isSelected
                                })
                                it.titleDataStringText =
                                    getSumStringMonth(getMonthChipSelected())
                        }
                    }
                }
            }
        }

        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowItems(items)
        )
    }


    //end training date
    fun setChooseDataEndDate(trainingDate: Long?, position: Int) {
        // A null date keeps the previous end. position must point at the ChooseDate item.
        if (trainingDate != null)
            dataEndTrainingLong = trainingDate

        val dateTime = getDateString(dataEndTrainingLong)

        (items[position] as SetSeasonDataItemType.ChooseDate).chooseDate.trainingDate = dateTime

        // Only item 3 changes here; item 2 and the chips keep their state.
        items.forEach { type ->
            if (type is SetSeasonDataItemType.YourPlane) {
                type.yourPlane.plans.forEach {
                    when (it.itemID) {
                        3 -> {
                            it.titleDataStringText = dateTime
                        }
                    }
                }
            }
        }

        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowItems(items)
        )
    }

    /**
     * position must point at the ChooseDate item. Turning the switch on clears item 3's text and
     * disables every chip, but keeps dataEndTrainingLong until an end date is picked. Turning it
     * off restores the default duration.
     */
    fun onSwitch(isChecked: Boolean, position: Int) {
        (items[position] as SetSeasonDataItemType.ChooseDate).chooseDate.isSelected = isChecked

        updateSwitchChipState(isChecked)

        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowItems(items)
        )
    }

    /**
     * mouth is the tapped chip's valueMouth. The end is recomputed from the current start, so a
     * later start change without the switch moves it again.
     */
    fun onChipSelected(mouth: Int, isSelected: Boolean) {
        items.forEach { type ->
            if (type is SetSeasonDataItemType.YourPlane) {
                type.yourPlane.plans.forEach {
                    when (it.itemID) {
                        // Item 3 and the end date follow mouth, the chip selected below.
                        3 -> {
                            it.titleDataStringText = getSumStringMonth(mouth)
                        }
                    }
                }
            }

            if (type is SetSeasonDataItemType.ChipsUIItem) {
                // The chip matching mouth is selected, also when tapped again, and every other chip
                // is deselected.
                type.chips.chips.forEach {
                    it.isSelected = it.valueMouth == mouth
                }
            }


        }

        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowItems(items)
        )
    }

    fun onNextSeasonAlertClicked() {
        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowNextSeasonDialog
        )
    }

    /**
     * The when covers the three listed UserProfilingType values. Each maps to a fixed progress
     * number that is both stored in next and published at once.
     */
    fun setNextValuePLI(type: UserProfilingType) {
        next = when (type) {
            UserProfilingType.LOSE_WEIGHT -> 7
            UserProfilingType.QUALITY -> 9
            UserProfilingType.RACE -> 10
        }

        useCaseLiveData.value = Event(SetSeasonDateUseCase.GetValueProgress(next))
    }

    /**
     * Returns the value last set by setNextValuePLI, or 1 before it has run.
     */
    fun getNextValuePLI(): Int {
        return next
    }

    /**
     * The end picker allows a span of 2 and the start picker a span of 1. The end picker uses the
     * current start as minDate, and the start picker uses today.
     */
    fun onPreparedShowDatePickerEndDate(position: Int) {
        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowEndDatePicked(
                2,
                dataStartTrainingLong,
                position
            )
        )
    }

    /**
     * minDate is read at call time, so it is the current moment when the picker is requested.
     * position is carried in the event unchanged.
     */
    fun onPreparedShowDatePickerStartDate(position: Int) {
        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowStartDatePicked(
                1,
                Calendar.getInstance().timeInMillis,
                position
            )
        )
    }

    /**
     * Called only from onSwitch, after the ChooseDate flag has been set.
     */
    private fun updateSwitchChipState(isChecked: Boolean) {
        items.forEach { type ->
            if (type is SetSeasonDataItemType.YourPlane) {
                type.yourPlane.plans.forEach {
                    when (it.itemID) {
                        3 -> {
                            // Clearing the text to null leaves dataEndTrainingLong as it was.
                            // Switching off calls getSumStringMonth(mouthDefault), which resets
                            // the end regardless of which chip was selected before the switch went
                            // on.
                            if (isChecked) {
                                it.titleDataStringText = null
                            } else it.titleDataStringText =
                                getSumStringMonth(mouthDefault)
                        }
                    }
                }
            }

            // When checked, every chip ends deselected and disabled. When unchecked, every chip is
            // enabled and only the one whose chipsType has ordinal 0 is selected.
            if (type is SetSeasonDataItemType.ChipsUIItem) {
                type.chips.chips.forEach {
                    it.isSelected = !isChecked
                    it.isEnable = !isChecked
                    if (!isChecked) it.isSelected = it.chipsType.ordinal == 0
                }
            }
        }
    }

    /**
     * Counts days inclusively, with each division truncating toward zero. Example: start and end
     * exactly 83 days apart give 83 + 1 = 84, and 83.9 days also gives 84. An end half a day
     * before the start gives 0 + 1 = 1, and a full day before gives 0.
     */
    internal fun getDiffDays(start: Long, end: Long): Long {
        val diff = end - start
        return diff / 1000L / 60 / 60 / 24 + 1
    }

    /**
     * Returns the new end formatted as dd/MM/yyyy, after shifting dataEndTrainingLong as a side
     * effect.
     */
    private fun getSumStringMonth(month: Int): String {
        // TimeUnit.DAYS.convert from DAYS returns its input unchanged, so the end becomes exactly
        // the addMonth result for the current start.
        val mouthInLong = DateUtils.addMonth(dataStartTrainingLong, month)
        // This assignment means every call to getSumStringMonth also moves the season end to start
        // plus the given months. So the init block, a new start date without a custom end date, a
        // chip tap or switching off the custom end date each replace any end date chosen earlier.
        dataEndTrainingLong = TimeUnit.DAYS.convert(mouthInLong, TimeUnit.DAYS)
        val dateUtils = DateUtils.formatDate(dataEndTrainingLong, "dd/MM/yyyy")
        Timber.tag("SetSeasonDateVM")
            .d("mouth :$month - dataEndTrainingLong:$dataEndTrainingLong dateUtils:$dateUtils")
        return dateUtils.run { String.format(this, this) }
    }

    /**
     * Scans every chip and keeps the months of the last selected one. With none selected, as while
     * the switch is on or during init, it returns mouthDefault.
     */
    private fun getMonthChipSelected(): Int {
        var currentMouth = mouthDefault

        items.forEach {
            if (it is SetSeasonDataItemType.ChipsUIItem) {
                it.chips.chips.forEach { chips ->
                    if (chips.isSelected) {
                        currentMouth = chips.valueMouth
                    }
                }
            }
        }

        return currentMouth
    }

    /**
     * A missing session token is sent as an empty string, and the outcome goes to the base class's
     * handleResponse.
     */
    private suspend fun checkSeason(startSeason: String, endSeason: String) {
        val result = ApiRepository.checkSeason(
            startingDate = startSeason,
            finalDate = endSeason,
            accessToken = SessionManager.token ?: "",
            language = LocaleUtils.getLanguage()
        )

        handleResponse(
            result,
            onError = {
                when (it.code) {
                    // A 204 status arrives through onError but is handled like success.
                    204 -> onCheckSeasonSuccess()
                    // A 400 shows the server's messageDetail, or an empty message if the body or
                    // field is null. Any other code shows an empty message.
                    400 -> {
                        useCaseLiveData.value = Event(
                            SetSeasonDateUseCase.ShowErrorMessage(
                                it.body?.messageDetail ?: ""
                            )
                        )
                    }
                    else -> {
                        useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowErrorMessage(""))
                    }
                }
            },
            onSuccess = {
                onCheckSeasonSuccess()
            }
        )
    }

    /**
     * Checks the stored start and end, not the strings sent to checkSeason. Example: an end 365
     * days after the start gives 366 days and passes. 366 days after gives 367, and 367 - 1 = 366
     * still passes, while 367 days after fails.
     */
    internal fun onCheckSeasonSuccess() {
        val days = getDiffDays(dataStartTrainingLong, dataEndTrainingLong)

        Timber.tag("SetSeasonTraining")
            .d("dataStartTrainingLong:$dataStartTrainingLong -> days:$days")

        // The season must count at least 84 days by getDiffDays, end at most 366 days after the
        // start, and have a non-zero start. Otherwise only the ShowDialog event is sent and no
        // peaks request is made.
        if (days >= daysMin && days - 1 <= daysMax && dataStartTrainingLong != 0L) {
            // A null profile or plan type counts as not WEIGHTLOSS and goes to the peaks request.
            // Weight-loss plans go on directly, so peakPeriods keeps its null default.
            if (SessionManager.userProfile?.planType == PlanType.WEIGHTLOSS) {
                useCaseLiveData.value = Event(
                    SetSeasonDateUseCase.GoToAvailabilityPageNextSeason(
                        dataStartTrainingLong,
                        dataEndTrainingLong,
                        getDiffDays(dataStartTrainingLong, dataEndTrainingLong)
                    )
                )
            } else {
                // The peaks request is launched as a separate coroutine after the check has
                // finished.
                viewModelScope.launch {
                    callGetPeaksOfForm()
                }
            }
        } else {
            useCaseLiveData.value = Event(
                SetSeasonDateUseCase.ShowDialog
            )
        }
    }

    /**
     * Both dates are formatted with SimpleDateFormat as yyyy-MM-dd in the default locale, rather
     * than through DateUtils as for checkSeason. On success only the first disposition is
     * forwarded, or null if the list is empty.
     */
    private suspend fun callGetPeaksOfForm() {
        val result = ApiRepository.getPeaksOfForm(
            startingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                java.util.Date(
                    dataStartTrainingLong
                )
            ),
            finalDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                java.util.Date(
                    dataEndTrainingLong
                )
            ),
            accessToken = SessionManager.token ?: ""
        )

        // Every failed peaks call replaces any earlier Alert item in items with a new one.
        handleResponse(
            result,
            onError = {
                items.removeAll { item -> item is SetSeasonDataItemType.Alert }
                items.add(
                    SetSeasonDataItemType.Alert(
                        SetNextSeasonAlertUIItem(
                            it.body?.message ?: "",
                            it.body?.messageDetail ?: ""
                        )
                    )
                )

                useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowItems(items))
            },
            onSuccess = {
                useCaseLiveData.value = Event(
                    SetSeasonDateUseCase.GoToAvailabilityPageNextSeason(
                        dataStartTrainingLong,
                        dataEndTrainingLong,
                        getDiffDays(dataStartTrainingLong, dataEndTrainingLong),
                        it.body.dispositions.firstOrNull()
                    )
                )
            }
        )
    }

    /**
     * Formats a timestamp as dd/MM/yyyy. Used for the initial start text and each custom end date.
     */
    private fun getDateString(trainingDate: Long): String {
        return DateUtils.formatDate(trainingDate, "dd/MM/yyyy")
            .run { String.format(this, this) }
    }

    /**
     * Every event published through useCaseLiveData. Each is wrapped in Event when sent.
     */
    sealed class SetSeasonDateUseCase {
        /**
         * Holds the view model's own items list, so later edits also show through an event already
         * delivered.
         */
        data class ShowItems(val items: MutableList<SetSeasonDataItemType>) :
            SetSeasonDateUseCase()

        object ShowDialog : SetSeasonDateUseCase()
        object ShowNextSeasonDialog : SetSeasonDateUseCase()

        data class GetValueProgress(val next: Int) : SetSeasonDateUseCase()
        /**
         * trainingDays comes from getDiffDays, so it counts both ends. peakPeriods is null on the
         * weight-loss path, and also when no disposition comes back.
         */
        data class GoToAvailabilityPageNextSeason(
            val dataStart: Long,
            val dataEnd: Long,
            val trainingDays: Long,
            val peakPeriods: FormPeaksResponse.Disposition? = null
        ) : SetSeasonDateUseCase()

        /**
         * position is echoed back unchanged from the view's request.
         */
        data class ShowEndDatePicked(
            val maxYears: Int,
            val minDate: Long,
            val position: Int
        ) : SetSeasonDateUseCase()

        data class ShowStartDatePicked(
            val maxYears: Int,
            val minDate: Long,
            val position: Int
        ) : SetSeasonDateUseCase()

        data class ShowErrorMessage(val message: String) : SetSeasonDateUseCase()
    }
}
