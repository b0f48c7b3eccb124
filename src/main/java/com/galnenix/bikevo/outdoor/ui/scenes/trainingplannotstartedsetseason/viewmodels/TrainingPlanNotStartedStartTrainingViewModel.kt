/*
 * Builds the list of UI items for choosing a training season's start date and length, updates it
 * as the user edits, and turns the chosen dates into a JSON profile request. getItems must run
 * first: it parses the season's start and end dates into millisecond fields, decides whether the
 * season has already started, matches the span to a duration chip, fills the item list and posts
 * it. The date setters, the switch and the chip handler then change items in place, by position or
 * by type, and post the same list again through useCaseLiveData. dataStartTrainingLong and
 * dataEndTrainingLong track the current dates, and setOnSaveClicked reads them to build the
 * request.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Season
import com.galnenix.bikevo.outdoor.models.common.dto.profile.SeasonLength
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedStartTrainingDurationPlanChipsType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedTrainingMonthType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedStartTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedChooseDateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedDurationPlanChipsGroupUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedDurationPlanQuestionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedStartPlanUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedYourPlanItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedYourPlanUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TrainingPlanNotStartedStartTrainingViewModel : BaseViewModel() {
    /**
     * Plan start in epoch milliseconds. It is 0 when the season has no start date, and
     * setOnSaveClicked then formats epoch zero as the start.
     */
    private var dataStartTrainingLong: Long = 0
    /**
     * Plan end in epoch milliseconds. setChooseDataEndDate overwrites it, and so does
     * getSumStringMonth each time an end date is computed from a month count.
     */
    private var dataEndTrainingLong: Long = 0
    /**
     * The chip whose month count matches the season span, or null when a date is missing or the
     * span is not 12, 9, 6 or 3 thirty-day blocks. Null disables the chips and selects the
     * specific-date item.
     */
    private var durationSelected: TrainingPlanNotStartedStartTrainingDurationPlanChipsType? = null
    /**
     * Month count used when no chip is selected and when the specific-date switch is turned off.
     */
    private val mouthDefault: Int =
        TrainingPlanNotStartedTrainingMonthType.ONE_YEAR.month
    val headerLiveData = MutableLiveData<TrainingPlanNotStartedHeaderUIItem>()
    /**
     * Positions passed to the setters index into this list, so the order getItems builds
     * (StartPlane, Chips, ChooseDate, YourPlane) decides which item type each cast expects. Every
     * ShowItems event wraps this same list instance, so views see the in-place changes made later.
     */
    private val items = mutableListOf<TrainingPlanNotStartedStartTrainingItemType>()
    val useCaseLiveData = MutableLiveData<Event<MSNStartedStartTrainingUseCase>>()
    /**
     * True when the start date lies before the current time, or when there is no start date. It
     * disables editing of the start, the chips and the end date.
     */
    var isSeasonStarted = false
        private set

    /**
     * Messages for the view, each wrapped in Event before it is posted.
     */
    sealed class MSNStartedStartTrainingUseCase {
        data class ShowItems(val items: List<TrainingPlanNotStartedStartTrainingItemType>) :
            MSNStartedStartTrainingUseCase()

        object ShowDialog : MSNStartedStartTrainingUseCase()
    }

    fun getItems(seasonLenght: SeasonLength?) {
        // This must run before the items are built, because their enabled flags read
        // isSeasonStarted.
        checkSeasonStarted(seasonLenght?.startDate)

        // A non-empty string that does not match the API_DATE pattern makes parse throw
        // ParseException, so there is no fallback to 0 in that case.
        dataStartTrainingLong =
            if (seasonLenght?.startDate.isNullOrEmpty()) 0L
            else SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault()).parse(
                seasonLenght?.startDate ?: ""
            )?.time ?: 0
        dataEndTrainingLong =
            if (seasonLenght?.endDate.isNullOrEmpty()) 0L
            else SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault()).parse(
                seasonLenght?.endDate ?: ""
            )?.time ?: 0
        // The match must happen before the items are built, because it sets each chip's selected
        // and enabled flags and the ChooseDate item's selected flag.
        durationSelected = getTrainingLength(seasonLenght?.startDate, seasonLenght?.endDate)
        headerLiveData.value =
            TrainingPlanNotStartedHeaderUIItem(
                R.string.isa_date_specifica_filled_description
            )

        // Items are appended to the list, so nothing already in it is removed. The summary starts
        // hidden with no date texts; setTrainingDate reveals it and fills steps 2 and 3.
        items.addAll(
            listOf(
                TrainingPlanNotStartedStartTrainingItemType.StartPlaneUIItem(
                    TrainingPlanNotStartedStartPlanUIItem(
                        R.string.isa_date_specifica_filled_start_title,
                        R.string.isa_date_specifica_filled_start_placeholder,
                        DateUtils.getDateFormatted(seasonLenght?.startDate, DateFormatType.YEAR),
                        !isSeasonStarted
                    )
                ),
                TrainingPlanNotStartedStartTrainingItemType.ChipsUIItem(
                    TrainingPlanNotStartedDurationPlanQuestionUIItem(
                        R.string.isa_date_specifica_filled_duration_title,
                        durationSelected != null && !isSeasonStarted,
                        mutableListOf(
                            TrainingPlanNotStartedDurationPlanChipsGroupUIItem(
                                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.ONE_YEAR,
                                R.string.isa_date_specifica_filled_duration_option_one,
                                durationSelected == TrainingPlanNotStartedStartTrainingDurationPlanChipsType.ONE_YEAR,
                                durationSelected != null && !isSeasonStarted,
                                TrainingPlanNotStartedTrainingMonthType.ONE_YEAR.month
                            ),
                            TrainingPlanNotStartedDurationPlanChipsGroupUIItem(
                                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.NINE_MONTHS,
                                R.string.isa_date_specifica_filled_duration_option_two,
                                durationSelected == TrainingPlanNotStartedStartTrainingDurationPlanChipsType.NINE_MONTHS,
                                durationSelected != null && !isSeasonStarted,
                                TrainingPlanNotStartedTrainingMonthType.NINE_MONTHS.month
                            ),
                            TrainingPlanNotStartedDurationPlanChipsGroupUIItem(
                                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.SIX_MONTHS,
                                R.string.isa_date_specifica_filled_duration_option_three,
                                durationSelected == TrainingPlanNotStartedStartTrainingDurationPlanChipsType.SIX_MONTHS,
                                durationSelected != null && !isSeasonStarted,
                                TrainingPlanNotStartedTrainingMonthType.SIX_MONTHS.month
                            ),
                            TrainingPlanNotStartedDurationPlanChipsGroupUIItem(
                                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.TREE_MONTHS,
                                R.string.isa_date_specifica_filled_duration_option_four,
                                durationSelected == TrainingPlanNotStartedStartTrainingDurationPlanChipsType.TREE_MONTHS,
                                durationSelected != null && !isSeasonStarted,
                                TrainingPlanNotStartedTrainingMonthType.TREE_MONTHS.month
                            )
                        )
                    )
                ),
                TrainingPlanNotStartedStartTrainingItemType.ChooseDate(
                    TrainingPlanNotStartedChooseDateUIItem(
                        R.string.isa_date_specifica_filled_specific_date_title,
                        durationSelected == null,
                        R.string.isa_date_specifica_empty_end_placeholder,
                        DateUtils.getDateFormatted(seasonLenght?.endDate, DateFormatType.YEAR),
                        !isSeasonStarted
                    )
                ),
                TrainingPlanNotStartedStartTrainingItemType.YourPlane(
                    TrainingPlanNotStartedYourPlanUIItem(
                        R.string.isc_date_specifica_empty_end_plan_start_title,
                        false,
                        mutableListOf(
                            TrainingPlanNotStartedYourPlanItemUIItem(
                                1,
                                R.drawable.ic_cogs,
                                R.string.isc_date_specifica_empty_end_plan_end_title,
                                R.string.isc_thank_you_test_date_description,
                                false,
                                null
                            ),
                            TrainingPlanNotStartedYourPlanItemUIItem(
                                2,
                                R.drawable.ic_flag,
                                R.string.isc_date_specifica_empty_end_plan_end_title,
                                R.string.isa_date_specifica_empty_end_plan_start_description,
                                true,
                                null
                            ),
                            TrainingPlanNotStartedYourPlanItemUIItem(
                                3,
                                R.drawable.ic_medal,
                                R.string.isc_date_specifica_empty_end_plan_end_title,
                                R.string.isc_date_specifica_empty_end_plan_end_description,
                                true,
                                null
                            )
                        )
                    )
                )
            )
        )


        // Posts the full list so the view can draw the screen.
        useCaseLiveData.value = Event(MSNStartedStartTrainingUseCase.ShowItems(items))
    }

    /**
     * Stores a picked start date, shows it in the StartPlane item at position, reveals the plan
     * summary and fills in its dated steps. A null date keeps the previous start. If position does
     * not hold a StartPlaneUIItem, the cast throws ClassCastException.
     */
    fun setTrainingDate(trainingDate: Long?, position: Int) {
        trainingDate?.let { trainingDateTmp ->
            dataStartTrainingLong = trainingDateTmp
        }

        val data = DateUtils.formatDate(
            trainingDate?.let { trainingDateLocal -> trainingDateLocal + 1840 },
            "dd/MM/yyyy"
        )
        val dateFormatted = String.format(data, data)
        (items[position] as TrainingPlanNotStartedStartTrainingItemType.StartPlaneUIItem).uiitem.trainingDate =
            dateFormatted
        items.forEach { itemsUseCase ->
            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.YourPlane) {
                // Making the summary visible here is the only place its visibility is turned on.
                itemsUseCase.yourPlane.isVisible = true
                // Plan 2 shows the start date. Unless a specific end date is in use, plan 3 shows an
                // end date recomputed from the selected chip, which also updates dataEndTrainingLong.
                itemsUseCase.yourPlane.plans.forEach { subItem ->
                    when (subItem.itemID) {
                        2 -> subItem.titleDataStringText = dateFormatted
                        3 -> if (items.none { it is TrainingPlanNotStartedStartTrainingItemType.ChooseDate && it.chooseDate.isSelected }) {
                            // getMonthChipSelected falls back to mouthDefault when no chip is
                            // selected. getSumStringMonth also rewrites dataEndTrainingLong from
                            // the new start.
                            subItem.titleDataStringText = getSumStringMonth(getMonthChipSelected())
                        }
                    }
                }
            }
        }

        useCaseLiveData.value = Event(MSNStartedStartTrainingUseCase.ShowItems(items))
    }

    /**
     * Stores an explicit end date and shows it both in the ChooseDate item at position and as the
     * text of plan step 3. The chips and dataStartTrainingLong are left unchanged. If position
     * does not hold a ChooseDate item, the cast throws ClassCastException.
     */
    fun setChooseDataEndDate(trainingDate: Long?, position: Int) {
        trainingDate?.let { trainingDateTmp ->
            dataEndTrainingLong = trainingDateTmp
        }

        val data = DateUtils.formatDate(trainingDate, "dd/MM/yyyy")
        val dateFormatted = String.format(data, data)
        (items[position] as TrainingPlanNotStartedStartTrainingItemType.ChooseDate).chooseDate.trainingDate =
            dateFormatted
        items.forEach { itemsUseCase ->
            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.YourPlane) {
                itemsUseCase.yourPlane.plans.forEach { subItem ->
                    when (subItem.itemID) {
                        3 -> subItem.titleDataStringText = dateFormatted
                    }
                }
            }
        }

        useCaseLiveData.value = Event(MSNStartedStartTrainingUseCase.ShowItems(items))
    }

    /**
     * Turns specific-date mode on or off. position must point at the ChooseDate item, and the
     * chips and plan step 3 are then reset to match.
     */
    fun onSwitch(isChecked: Boolean, position: Int) {
        (items[position] as TrainingPlanNotStartedStartTrainingItemType.ChooseDate).chooseDate.isSelected =
            isChecked
        updateSwitchChipState(isChecked)
        useCaseLiveData.value = Event(MSNStartedStartTrainingUseCase.ShowItems(items))
    }

    /**
     * The tapped chip is the one selected and every other chip is deselected, so the end date
     * computed from mouth always matches the chip shown. Tapping the selected chip again keeps it.
     */
    fun onChipSelected(mouth: Int, isSelected: Boolean) {
        // getSumStringMonth also sets dataEndTrainingLong, so the end date that is saved follows
        // the last chip tapped. The end is counted from the current dataStartTrainingLong.
        items.forEach { itemsUseCase ->
            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.YourPlane) {
                itemsUseCase.yourPlane.plans.forEach { subItem ->
                    when (subItem.itemID) {
                        3 -> subItem.titleDataStringText = getSumStringMonth(mouth)
                    }
                }
            }

            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.ChipsUIItem) {
                itemsUseCase.chips.chips.forEach { chip ->
                    chip.isSelected = chip.valueMouth == mouth
                }
            }
        }

        useCaseLiveData.value = Event(MSNStartedStartTrainingUseCase.ShowItems(items))
    }

    /**
     * Returns the request as a JSON string. Dates are formatted as yyyy-MM-dd in the default time
     * zone, and the other request fields are left null, which Gson leaves out of the output by
     * default.
     */
    fun setOnSaveClicked(): String {
        val formattedStart = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startingDateParsed = formattedStart.format(Date(dataStartTrainingLong))

        val formattedEnd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val endingDateParsed = formattedEnd.format(Date(dataEndTrainingLong))

        val gson = Gson()
        val userProfileRequest =
            UserProfileRequest(
                null,
                Season(
                    null,
                    null,
                    SeasonLength(endingDateParsed, startingDateParsed)
                )
            )
        return gson.toJson(userProfileRequest)
    }

    /**
     * With the switch on, the text of plan step 3 is cleared and every chip is deselected and
     * disabled. With it off, every chip is enabled, only the chip with ordinal 0 is selected, and
     * the end date is recomputed from mouthDefault.
     */
    private fun updateSwitchChipState(isChecked: Boolean) {
        items.forEach { itemsUseCase ->

            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.YourPlane) {
                itemsUseCase.yourPlane.plans.forEach { subItem ->
                    when (subItem.itemID) {
                        3 -> {
                            if (isChecked) {
                                subItem.titleDataStringText = null
                            } else {
                                subItem.titleDataStringText = getSumStringMonth(mouthDefault)
                            }
                        }
                    }
                }
            }

            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.ChipsUIItem) {
                itemsUseCase.chips.chips.forEach { chip ->
                    chip.isSelected = !isChecked
                    chip.isEnable = !isChecked
                    if (!isChecked) {
                        // This replaces the value set just above whenever the switch is off, so
                        // only the first enum constant stays selected.
                        chip.isSelected = chip.chipsType.ordinal == 0
                    }
                }
            }
        }
    }

    /**
     * Counts calendar days inclusively with truncating integer division. A span of exactly
     * 86,400,000 ms gives 1 day + 1 = 2, and a span of half a day gives 0 + 1 = 1.
     */
    private fun getDiffDays(start: Long, end: Long): Long {
        val diff = end - start
        val days = (diff / 1000) / 60 / 60 / 24
        val differenceDates = days + 1

        return (differenceDates)
    }

    // Months are approximated as 30-day blocks
    private fun getDiffMonths(start: Long, end: Long): Long {
        // Same inclusive day count as getDiffDays, then truncated to whole blocks. A span of 364
        // days gives 365 / 30 = 12, and 270 days gives 271 / 30 = 9.
        val diff = end - start
        val days = (diff / 1000) / 60 / 60 / 24
        val differenceDates = days + 1

        return (differenceDates / 30)
    }

    /**
     * Adds mouth months to the current start through DateUtils.addMonth, stores the result as the
     * new end date, and returns it formatted as dd/MM/yyyy. Callers use this both for its return
     * value and for its side effect on dataEndTrainingLong.
     */
    private fun getSumStringMonth(mouth: Int): String {
        val dateUtils = DateUtils.addMonth(dataStartTrainingLong, mouth)
        dataEndTrainingLong = TimeUnit.DAYS.convert(dateUtils, TimeUnit.DAYS)

        val data = DateUtils.formatDate(dataEndTrainingLong, "dd/MM/yyyy")
        val dateFormatted = String.format(data, data)
        Timber.tag("SetSeasonDateVM")
            .d("mouth :$mouth - dataEndTrainingLong:$dataEndTrainingLong dateUtils:$data")

        return dateFormatted
    }

    /**
     * If several chips are selected, the last selected one in list order wins. If none is
     * selected, mouthDefault is returned.
     */
    private fun getMonthChipSelected(): Int {
        var month = mouthDefault
        items.forEach { itemsUseCase ->

            if (itemsUseCase is TrainingPlanNotStartedStartTrainingItemType.ChipsUIItem) {
                itemsUseCase.chips.chips.forEach { chip ->
                    if (chip.isSelected) {
                        month = chip.valueMouth
                    }
                }
            }
        }

        return month
    }

    /**
     * The comparison is in milliseconds against the current time. A missing start parses as 0, so
     * it counts as already started, and a start later today is still not started.
     */
    private fun checkSeasonStarted(startingDate: String?){
        val startingDateTime =
            if (startingDate.isNullOrEmpty()) 0
            else SimpleDateFormat(
                DateFormatType.API_DATE.value,
                Locale.getDefault()
            ).parse(startingDate)?.time ?: 0

        isSeasonStarted = startingDateTime < Date().time
    }

    /**
     * Returns null as soon as either date is missing. A malformed date makes parse throw
     * ParseException.
     */
    private fun getTrainingLength(
        startingDate: String?,
        endDate: String?
    ): TrainingPlanNotStartedStartTrainingDurationPlanChipsType? {
        if (startingDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return null

        val startingDateTime =
            SimpleDateFormat(
                DateFormatType.API_DATE.value,
                Locale.getDefault()
            ).parse(startingDate)?.time ?: 0
        val endDateTime =
            SimpleDateFormat(
                DateFormatType.API_DATE.value,
                Locale.getDefault()
            ).parse(endDate)?.time ?: 0

        // Only exact block counts match. A span of 200 days gives 201 / 30 = 6, which is
        // SIX_MONTHS, while 400 days gives 13 and so returns null. An end before the start gives
        // zero or a negative count, which also returns null.
        val monthsWithDuration = getDiffMonths(startingDateTime, endDateTime)
        return when (monthsWithDuration) {
            12L -> {
                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.ONE_YEAR
            }

            9L -> {
                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.NINE_MONTHS
            }

            6L -> {
                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.SIX_MONTHS
            }

            3L -> {
                TrainingPlanNotStartedStartTrainingDurationPlanChipsType.TREE_MONTHS
            }

            else -> {
                null
            }
        }
    }
}
