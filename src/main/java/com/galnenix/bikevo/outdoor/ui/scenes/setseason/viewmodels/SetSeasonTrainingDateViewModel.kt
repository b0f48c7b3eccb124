/*
 * Runs the season-setup step where the user picks a training start date and either a duration chip
 * or a specific end date, then moves on to the availability step. The start and end are kept as
 * epoch milliseconds next to a mutable list of four UI items: start field, duration chips,
 * specific-date switch and plan summary. Each picker, chip or switch callback edits that list in
 * place and republishes the same list through useCaseLiveData wrapped in an Event. Building the
 * plan end text also moves the stored end date. On next, the server checks the season, the span is
 * checked against a day range, and the profile's plan type decides whether form peaks are fetched
 * before the availability page opens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.responses.session.FormPeaksResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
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
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The callbacks rely on the item order built in init (start item at 0, chips at 1, specific-date
 * switch at 2, plan summary at 3), because setters cast items[position] to a fixed subtype and a
 * wrong position throws ClassCastException.
 */
class SetSeasonTrainingDateViewModel : BaseViewModel() {


    /**
     * Every ShowItems event carries this same list instance, not a copy, so an observer still
     * holding an earlier event sees every later in-place edit.
     */
    private val items: MutableList<SetSeasonDataItemType> = mutableListOf()

    /**
     * Starts at 0 but is overwritten with the current time by the initializer below; that only
     * works because this declaration comes first, otherwise this 0L would run last and win.
     */
    private var dataStartTrainingLong: Long = 0L
    private val dataDefaultString: String = getDateString(Calendar.getInstance().timeInMillis.also {
        dataStartTrainingLong = it
    })

    /**
     * Replaced during init, when plan item 3 is built through getSumStringMonth, so the page
     * actually starts with start plus mouthDefault months as computed by DateUtils.addMonth.
     */
    private var dataEndTrainingLong: Long = DateUtils.getTodayPlusYear(1)

    /**
     * Fallback duration when no chip is selected, the reset value when the switch is turned off,
     * and the exact-end exception in onCheckSeasonSuccess.
     */
    private val mouthDefault: Int = SetSeasonTrainingMonthType.ONE_YEAR.mount
    /**
     * 12 weeks, 84 days; both bounds are compared against getDiffDays, which counts inclusively.
     */
    private val DAYS_MIN = 12 * 7
    private val DAYS_MAX = 366
    private var next = 1

    /**
     * One-shot commands for the page; every value is wrapped in Event before it is posted.
     */
    sealed class SetSeasonDateUseCase {
        data class ShowItems(val items: List<SetSeasonDataItemType>) : SetSeasonDateUseCase()
        /**
         * position is handed back unchanged to setTrainingDate so it can find the start item
         * again.
         */
        data class ShowStartDatePicked(val maxYears: Int, val minDate: Long, val position: Int) :
            SetSeasonDateUseCase()

        /**
         * position is handed back to setChooseDataEndDate; minDate is the current start.
         */
        data class ShowEndDatePicked(val maxYears: Int, val minDate: Long, val position: Int) :
            SetSeasonDateUseCase()

        /**
         * trainingDays is the inclusive count from getDiffDays; peakPeriods stays null on the
         * WEIGHTLOSS path, which skips the peaks request.
         */
        data class GoToAvailabilityPage(
            val dataStart: Long,
            val dataEnd: Long,
            val trainingDays: Long,
            val peakPeriods: FormPeaksResponse.Disposition? = null,
        ) : SetSeasonDateUseCase()

        /**
         * Sent when the chosen span fails the day-range check or the start is 0.
         */
        object ShowDialog : SetSeasonDateUseCase()
        data class ShowErrorMessage(val message: String) : SetSeasonDateUseCase()
    }

    /**
     * Runs after the property initializers above it, so dataDefaultString already holds today's
     * text and dataStartTrainingLong holds today's time.
     */
    init {
        items.apply {
            // While this listOf argument is being built, items is still empty, so
            // getMonthChipSelected for plan item 3 finds no chip and returns mouthDefault; the
            // initial isSelected flags have no effect on that first end date.
            this.addAll(listOf(

                //Start plan
                SetSeasonDataItemType.StartPlaneUIItem(
                    SetSeasonStartPlanUIItem(
                        titleTextResId = R.string.isa_date_specifica_filled_start_title,
                        hintTextDataResId = R.string.isa_date_specifica_filled_start_placeholder,
                        trainingDate = dataDefaultString
                    )
                ),

                //Chips Group
                SetSeasonDataItemType.ChipsUIItem(
                    SetSeasonDurationPlanQuestionUIItem(
                        titleTextResId = R.string.isa_date_specifica_filled_duration_title,
                        chips = mutableListOf(
                            SetSeasonDurationPlanChipsGroupUIItem(
                                chipsType = SetSeasonDurationPlanChipsType.ONE_YEAR,
                                titleResId = R.string.isa_date_specifica_filled_duration_option_one,
                                isSelected = true,
                                valueMouth = SetSeasonTrainingMonthType.ONE_YEAR.mount,
                            ),
                            SetSeasonDurationPlanChipsGroupUIItem(
                                chipsType = SetSeasonDurationPlanChipsType.NINE_MONTHS,
                                titleResId = R.string.isa_date_specifica_filled_duration_option_two,
                                isSelected = false,
                                valueMouth = SetSeasonTrainingMonthType.NINE_MONTHS.mount,
                            ),
                            SetSeasonDurationPlanChipsGroupUIItem(
                                chipsType = SetSeasonDurationPlanChipsType.SIX_MONTHS,
                                titleResId = R.string.isa_date_specifica_filled_duration_option_three,
                                isSelected = false,
                                valueMouth = SetSeasonTrainingMonthType.SIX_MONTHS.mount,
                            ),
                            SetSeasonDurationPlanChipsGroupUIItem(
                                chipsType = SetSeasonDurationPlanChipsType.TREE_MONTHS,
                                titleResId = R.string.isa_date_specifica_filled_duration_option_four,
                                isSelected = false,
                                valueMouth = SetSeasonTrainingMonthType.TREE_MONTHS.mount,
                            )
                        ),
                    )
                ),
                SetSeasonDataItemType.ChooseDate(
                    SetSeasonChooseDateUIItem(
                        titleResId = R.string.isa_date_specifica_filled_specific_date_title,
                        isSelected = false,
                        hintTextDataResId = R.string.isa_date_specifica_empty_end_placeholder,
                        trainingDate = null,
                    )
                ),
                SetSeasonDataItemType.YourPlane(
                    SetSeasonYourPlanUIItem(
                        titleTextResId = R.string.isc_date_specifica_empty_end_plan_start_title,
                        isVisible = true,
                        plans = mutableListOf(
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
                            ),
                        )
                    )
                )


            ))
        }
    }

    /**
     * Declared below init, so these are initialized only after it; init must not post to them or
     * it would hit an uninitialized property.
     */
    val headerLiveData = MutableLiveData<SetSeasonHeaderUIItem>()
    val useCaseLiveData = MutableLiveData<Event<SetSeasonDateUseCase>>()

    // INIT ------------------------------------------------------------------------------------
    fun getItems() {
        // Called by the page to render the step; calling it again re-sends the current state,
        // because items has been edited in place.
        headerLiveData.value = SetSeasonHeaderUIItem(
            R.string.isa_date_specifica_filled_title,
            R.string.isa_date_specifica_filled_description,
        )
        useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowItems(items = items))
    }

    // METHODS ---------------------------------------------------------------------------------
    fun onNextPageClick() {
        // Clears the specific-date flag without republishing or touching the chips; afterwards, a
        // start-date change recomputes the end from the chips again, since setTrainingDate checks
        // this flag.
        items.filter { it.type == SetSeasonTrainingTimeType.CHOOSE_DATA }.onEach {
            (it as SetSeasonDataItemType.ChooseDate).chooseDate.isSelected = false
        }
        // The dates are read when the coroutine runs, so the request uses whatever start and end
        // were stored by then.
        viewModelScope.launch {
            val startDateString = DateUtils.formatDate(
                dataStartTrainingLong,
                DateFormatType.API_DATE.value
            )
            val endDateString = DateUtils.formatDate(
                dataEndTrainingLong,
                DateFormatType.API_DATE.value
            )
            checkSeason(startDateString, endDateString)
        }
    }

    /**
     * Stores the start date of the training, updates the plan items and publishes them again
     *
     * @param trainingDate start date in milliseconds, kept unchanged when null
     */
    fun setTrainingDate(trainingDate: Long?, position: Int) {
        // A null date keeps the previous start, but the text and plan items are still rebuilt and
        // republished.
        trainingDate?.let {
            dataStartTrainingLong = it
        }

        val stringDate =
            DateUtils.formatDate(
                dataStartTrainingLong + 1840,
                "dd/MM/yyyy"
            ).let { it.format(it) }

        (items[position] as SetSeasonDataItemType.StartPlaneUIItem).startPlan.trainingDate =
            stringDate

        // The first start pick makes the plan summary visible; item 2 mirrors the start text and
        // item 1 is not touched.
        items.forEach { item ->
            if (item is SetSeasonDataItemType.YourPlane) {
                item.yourPlane.isVisible = true
                item.yourPlane.plans.forEach { plan ->
                    when (plan.itemID) {
                        2 -> plan.titleDataStringText = stringDate
                        // Item 3 and the end date are recomputed from the selected chip only while
                        // the specific-date switch is off, so a picked end date is kept.
                        3 -> if (items.none { it is SetSeasonDataItemType.ChooseDate && it.chooseDate.isSelected }) {
                            plan.titleDataStringText = getSumStringMonth(getMonthChipSelected())
                        }
                        else -> {}
                    }
                }
            }
        }

        useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowItems(items = items))
    }

    /**
     * Stores the end date of the training, updates the plan items and publishes them again
     *
     * @param trainingDate end date in milliseconds, kept unchanged when null
     */
    fun setChooseDataEndDate(trainingDate: Long?, position: Int) {
        // A null date keeps the previous end; the rest runs anyway.
        trainingDate?.let {
            dataEndTrainingLong = it
        }

        val stringDate = getDateString(dataEndTrainingLong)

        (items[position] as SetSeasonDataItemType.ChooseDate).chooseDate.trainingDate = stringDate


        // Only plan item 3 changes. The picked end holds until a chip tap, the switch being turned
        // off, or a start change with the switch off recomputes it from months.
        items.forEach { item ->
            if (item is SetSeasonDataItemType.YourPlane) {
                item.yourPlane.plans.forEach { plan ->
                    when (plan.itemID) {
                        3 -> plan.titleDataStringText = stringDate
                        else -> {}
                    }
                }
            }
        }

        useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowItems(items = items))
    }

    /**
     * position must be the specific-date item, index 2 in the list built by init.
     */
    fun onSwitch(isChecked: Boolean, position: Int) {
        (items[position] as SetSeasonDataItemType.ChooseDate).chooseDate.isSelected = isChecked
        updateSwitchChipState(isChecked)
        useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowItems(items = items))
    }

    /**
     * The chip whose valueMouth equals mouth is selected and every other chip deselected, also when
     * the selected chip is tapped again, so the end date recomputed from mouth matches the chips.
     */
    fun onChipSelected(mouth: Int, isSelected: Boolean) {
        // For example, tapping the chip whose valueMouth is NINE_MONTHS.mount calls
        // getSumStringMonth with that value, which sets dataEndTrainingLong to the start plus that
        // many months and writes the new text into plan item 3. That value is passed explicitly,
        // so the chip loop below can run before or after this one without changing the result.
        items.forEach { item ->
            if (item is SetSeasonDataItemType.YourPlane) {
                item.yourPlane.plans.forEach { plan ->
                    when (plan.itemID) {
                        3 -> plan.titleDataStringText = getSumStringMonth(mouth)
                        else -> {}
                    }
                }
            }

            if (item is SetSeasonDataItemType.ChipsUIItem) {
                item.chips.chips.forEach { chip ->
                    chip.isSelected = chip.valueMouth == mouth
                }
            }
        }
        useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowItems(items = items))
    }

    /**
     * The end picker is bounded below by the start stored now, so reopening it after a start
     * change uses the new start.
     */
    fun onPreparedShowEndDatePickerEndDate(position: Int) {
        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowEndDatePicked(
                maxYears = 2,
                minDate = dataStartTrainingLong,
                position = position
            )
        )
    }

    /**
     * The start picker is bounded below by today, so a new start can be earlier than the current
     * one but not in the past.
     */
    fun onPreparedShowStartDatePickerEndDate(position: Int) {
        useCaseLiveData.value = Event(
            SetSeasonDateUseCase.ShowStartDatePicked(
                maxYears = 1,
                minDate = Calendar.getInstance().timeInMillis,
                position = position
            )
        )
    }

    // PRIVATE METHODS -------------------------------------------------------------------------
    private fun updateSwitchChipState(checked: Boolean) {
        // Switch on: every chip is deselected and disabled and the end text is cleared. Switch
        // off: chips are enabled and only the chip whose type has ordinal 0 is selected again.
        items.forEach { item ->
            if (item is SetSeasonDataItemType.YourPlane) {
                item.yourPlane.plans.forEach { plan ->
                    when (plan.itemID) {
                        3 ->  {
                            when {
                                checked -> {
                                    // Only the text is cleared; dataEndTrainingLong keeps its
                                    // previous chip-based value until setChooseDataEndDate stores
                                    // a picked date, so pressing next before picking one checks
                                    // that older end.
                                    plan.titleDataStringText = null
                                }
                                else ->{
                                    // Resets to mouthDefault no matter which chip was selected
                                    // before the switch went on, and moves the end date back to
                                    // match.
                                    plan.titleDataStringText = getSumStringMonth(mouthDefault)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            if (item is SetSeasonDataItemType.ChipsUIItem) {
                item.chips.chips.forEach { chip ->
                    chip.isSelected = !checked
                    chip.isEnable = !checked
                    if (!checked) {
                        when {
                            // The line above first set every chip to selected when unchecked; this
                            // overrides it so that exactly one chip ends up selected.
                            chip.chipsType.ordinal == 0 -> chip.isSelected = true
                            else -> chip.isSelected = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts whole 24-hour blocks with truncating integer division, then adds 1 so both ends
     * count. Equal instants give 1; 83 days apart give 84, the minimum accepted. A span crossing a
     * lost DST hour loses a day in the count, and a gap under 24 hours either way still gives 1.
     */
    private fun getDiffDays(start: Long, end: Long): Long {
        val secondTimeDiff: Long = (end - start) / 1000
        val minTimeDiff: Long = secondTimeDiff / 60
        val hoursTimeDiff: Long = minTimeDiff / 60
        val daysTimeDiff: Long = hoursTimeDiff / 24
        return daysTimeDiff + 1
    }

    private fun getSumStringMonth(mouth: Int): String {
        dataEndTrainingLong =
            TimeUnit.DAYS.convert(DateUtils.addMonth(dataStartTrainingLong, mouth), TimeUnit.DAYS)
        val dateUtils = DateUtils.formatDate(
            dataEndTrainingLong,
            "dd/MM/yyyy"
        )
        val finalDate =
            dateUtils.format(dateUtils)
        Timber.tag("SetSeasonDateVM")
            .d("mouth :${mouth} - dataEndTrainingLong:${dataEndTrainingLong} dateUtils:${dateUtils}")
        return finalDate
    }

    /**
     * If several chips were selected, the last one in list order wins; with none selected, as
     * while the switch is on or during init, mouthDefault is returned.
     */
    private fun getMonthChipSelected(): Int {
        var selectedMouth = mouthDefault
        items.forEach { item ->
            if (item is SetSeasonDataItemType.ChipsUIItem) {
                item.chips.chips.filter { it.isSelected }.onEach {
                    selectedMouth = it.valueMouth
                }
            }
        }
        return selectedMouth
    }

    /**
     * Reached only from onCheckSeasonSuccess for profiles whose plan type is not WEIGHTLOSS, after
     * the span has already passed the day-range check.
     */
    private suspend fun callGetPeaksOfForm() {
        // Dates go out as yyyy-MM-dd in the default locale, with an empty token when there is no
        // session. Only the first disposition is forwarded. An error sends an empty message, which
        // the page shows as the generic error text.
        handleResponse(
            response = ApiRepository.getPeaksOfForm(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(Date(dataStartTrainingLong)),
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(dataEndTrainingLong)),
                SessionManager.token ?: ""
            ),
            onError = {
                useCaseLiveData.value = Event(
                    SetSeasonDateUseCase.ShowErrorMessage(
                        message = ""
                    )
                )
            },
            onSuccess = {
                useCaseLiveData.value = Event(
                    SetSeasonDateUseCase.GoToAvailabilityPage(
                        dataStartTrainingLong, dataEndTrainingLong,
                        getDiffDays(dataStartTrainingLong, dataEndTrainingLong),
                        it.body.dispositions.firstOrNull()
                    )
                )
            }
        )
    }

    /**
     * Display format shared by the default start text and the picked end date.
     */
    private fun getDateString(dataLong: Long): String {
        return DateUtils.formatDate(
            dataLong,
            "dd/MM/yyyy"
        ).let { it.format(it) }
    }

    /**
     * start and end arrive already formatted with DateFormatType.API_DATE; the outcome goes either
     * to onCheckSeasonSuccess or to a ShowErrorMessage event.
     */
    private suspend fun checkSeason(start: String, end: String) {
        handleResponse(
            response = ApiRepository.checkSeason(
                start,
                end,
                SessionManager.token ?: "",
                LocaleUtils.getLanguage()
            ),
            onError = {
                when (it.code) {
                    // A 204 delivered to onError is treated as a pass and runs the same duration
                    // check as onSuccess.
                    HttpURLConnection.HTTP_NO_CONTENT -> onCheckSeasonSuccess()
                    // Only a 400 shows the server's messageDetail, falling back to an empty
                    // message when the body is missing.
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        useCaseLiveData.value = Event(
                            SetSeasonDateUseCase.ShowErrorMessage(
                                message = it.body?.messageDetail ?: ""
                            )
                        )
                    }
                    else -> {
                        useCaseLiveData.value = Event(
                            SetSeasonDateUseCase.ShowErrorMessage(
                                message = ""
                            )
                        )
                    }
                }
            },
            onSuccess = { onCheckSeasonSuccess() }
        )
    }

    /**
     * Both DAYS_MIN and DAYS_MAX are inclusive. A span of 366 full days yields 367 and falls
     * through to ShowDialog, unless the end is exactly the default months after the start.
     */
    private fun onCheckSeasonSuccess() {
        // Worked case: a start on 1 March and an end on 1 June are 92 days apart, giving 93, which
        // lies in 84..366 and passes. A 30-day span gives 31 and shows the dialog. A start of 0
        // fails even with a valid span.
        when {
            (getDiffDays(
                dataStartTrainingLong,
                dataEndTrainingLong
            ) in DAYS_MIN..DAYS_MAX ||
                dataEndTrainingLong == DateUtils.addMonth(dataStartTrainingLong, mouthDefault)) &&
                dataStartTrainingLong != 0L -> {
                // WEIGHTLOSS profiles go straight to the availability page with no peak period. A
                // null profile counts as not WEIGHTLOSS and takes the peaks request.
                if (SessionManager.userProfile?.planType == PlanType.WEIGHTLOSS) {
                    useCaseLiveData.value = Event(
                        SetSeasonDateUseCase.GoToAvailabilityPage(
                            dataStartTrainingLong, dataEndTrainingLong, getDiffDays(
                                dataStartTrainingLong, dataEndTrainingLong
                            )
                        )
                    )
                } else {
                    // The navigation event is posted later from callGetPeaksOfForm, so nothing is
                    // sent to the page until that request finishes.
                    viewModelScope.launch { callGetPeaksOfForm() }
                }
            }
            else -> {
                // Nothing else is reset, so the user can change the dates and press next again.
                useCaseLiveData.value = Event(SetSeasonDateUseCase.ShowDialog)
            }
        }
    }
}
