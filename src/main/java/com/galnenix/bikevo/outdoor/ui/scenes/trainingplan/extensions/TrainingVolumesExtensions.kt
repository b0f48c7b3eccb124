/*
 * Builds the cyclist quality UI item from a training volumes response, using only the first chart
 * in its extra details. A title resource is picked from the plan type in the session profile. The
 * chart step collects every date the chart mentions and aligns each data series and the peak band
 * on those dates, so all series share one category axis. Missing parts fall back to empty dates,
 * "0" counts or a null chart.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.extensions

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.ChartType
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse
import com.galnenix.bikevo.outdoor.models.shareduiitems.chart.ChartUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds.TrainingPlanItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedEditingQualityUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

/**
 * Week and session counts become "0" and chartValues becomes null when extra, the charts list or
 * the field is missing.
 */
fun TrainingVolumesResponse.toTrainingVolumesUiItem(): TrainingPlanItemType.CyclistQualityUIItem {
    val planStringRes = getPlanStringRes()

    return TrainingPlanItemType.CyclistQualityUIItem(
        item = TrainingPlanStartedEditingQualityUIItem(
            titleTextResId = planStringRes,
            descriptionText = "${DateUtils.getDateFormatted(extra?.charts?.firstOrNull()?.startDate ?: "", DateFormatType.YEAR)} - ${DateUtils.getDateFormatted(extra?.charts?.firstOrNull()?.endDate ?: "", DateFormatType.YEAR)}",
            numberWeeksText = extra?.charts?.firstOrNull()?.weeks?.toString() ?: "0",
            numberTrainingsText = extra?.charts?.firstOrNull()?.trainingSessions?.toString() ?: "0",
            chartValues = extra?.getChartItems()
        )
    )
}

private fun getPlanStringRes(): Int {
    // A null profile or plan type falls to the generic goal title.
    return when (SessionManager.userProfile?.planType) {
        PlanType.QUALITY -> R.string.uno_a_obiettivo_focus_ciclista_title
        PlanType.RACES -> R.string.uno_a_obiettivo_focus_races_title
        PlanType.WEIGHTLOSS, PlanType.WEIGHTLOSSCOMPLETED -> R.string.uno_a_obiettivo_empty_better_shape_title
        else -> R.string.new_piano_di_allenamento_goal_title
    }
}

private fun TrainingVolumesResponse.TrainingVolumesDetails.getChartItems(): ChartUiItem? {
    // Returns null when there are no charts, so the item carries no chart.
    val chart = charts?.firstOrNull() ?: return null

    val series = mutableListOf<ChartUiItem.SeriesUiItem>()
    val dates = mutableListOf<String>()
    // Dates come from data points, test dates and both ends of each peak, so the axis covers every
    // point that will be drawn.
    chart.data?.forEach { dates.addAll(it.data.map { it.date }) }
    chart.testDates?.let { dates.addAll(it) }
    chart.peaks?.let { dates.addAll(it.map { it.startDate }) }
    chart.peaks?.let { dates.addAll(it.map { it.endDate }) }

    val sortedDates = dates.distinct().sorted().toMutableList()

    val itemsMap = mutableListOf<ChartUiItem.SeriesUiItem>()

    chart.data?.forEach { dataItem ->
        // The series is matched on the mapped type, because SCATTER's value is "Scatter" while the
        // data says "scatter".
        val chartType = when (dataItem.type) {
            "bar" -> ChartType.COLUMN
            "scatter" -> ChartType.SCATTER
            else -> ChartType.AREA
        }
        // Each series gets exactly one value per sorted date, which keeps it index-aligned with
        // the categories.
        sortedDates.forEach { date ->
            var item = itemsMap.find {
                it.name == dataItem.name
                        && it.chartType == chartType
            }
            // The first time a name and mapped type appear together, an empty series is created
            // and registered.
            if (item == null) {
                item = ChartUiItem.SeriesUiItem(
                    nameResId = null,
                    name = dataItem.name,
                    chartType = chartType,
                    color = dataItem.color
                ).also {
                    itemsMap.add(it)
                }
            }

            val value = dataItem.data.firstOrNull { it.date == date }
            // Dates with no point in this series are filled with 0 so the positions stay aligned.
            if (value != null) item.data.add(value.value) else item.data.add(0)
        }
    }
    series.addAll(itemsMap)

    // Valori in corrispondenza delle date di test selezionate dall'utente
    val testDatesList = mutableListOf<Int>()
    sortedDates.forEach { date ->
        if (chart.testDates?.contains(date) == true) testDatesList.add(chart.maxValueY) else testDatesList.add(
            0
        )
    }

    // Aggiunge il grafico del picco massimo
    if (!chart.peaks.isNullOrEmpty()) {
        val peaksList = mutableListOf<Int>()
        // A date inside any peak range, ends included, gets maxValueY. For example, with sorted
        // dates A, B and C and one peak spanning only B, the list is [0, maxValueY, 0].
        sortedDates.forEach { date ->
            if (chart.peaks?.any { date >= it.startDate && date <= it.endDate } == true) {
                peaksList.add(chart.maxValueY)
            } else {
                peaksList.add(0)
            }
        }

        // The peak series is skipped when no date falls in a peak or when maxValueY is not
        // positive.
        if (peaksList.any { it > 0 }) {
            val peaksGradient = mapOf(
                "linearGradient" to mapOf("x1" to 0, "y1" to 1, "x2" to 0, "y2" to 0),
                "stops" to arrayOf(
                    arrayOf(0, "#ff4a4280"),
                    arrayOf(0.5, "#ffcbc880"),
                    arrayOf(1, "#ffffff80")
                )
            )
            // The peak series has no name of its own and takes its legend label from a string
            // resource.
            series.add(
                ChartUiItem.SeriesUiItem(
                    name = "",
                    nameResId = R.string.hp_season_started_legenda_peak,
                    chartType = ChartType.AREA,
                    data = peaksList,
                    color = peaksGradient
                )
            )
        }
    }
    // The labels keep the sorted order, so label i matches value i in every series.
    val datesLabels = sortedDates
        .map { DateUtils.formatDate(it, "yyyy-MM-dd", "MMM, yyyy") }.toMutableList()


    return ChartUiItem(
        maxValueY = chart.maxValueY,
        categories = datesLabels,
        series = series
    )
}
