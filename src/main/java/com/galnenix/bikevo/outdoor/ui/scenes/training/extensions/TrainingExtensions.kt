/*
 * Turns training data models into the ordered lists of row items that the training preview and
 * completed-workout screens display. Table.toTrainingPreviewUiItems builds the preview: header,
 * info row, an optional bar chart, then the session recap, whose entries come from
 * toRecapDescription. UploadWorkoutResponse.toDetailWorkoutUiItems builds the finished-workout
 * summary from the server response plus the raw speed, heart rate, cadence and power samples the
 * caller passes in. The functions share no state; the order of the add calls is the order the rows
 * appear in.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.extensions

import android.graphics.Color
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getFormatDuration
import com.galnenix.bikevo.outdoor.extensions.getQualityLabelColorRes
import com.galnenix.bikevo.outdoor.extensions.getScoreColorResId
import com.galnenix.bikevo.outdoor.extensions.toTrainingChartSeriesUiItem
import com.galnenix.bikevo.outdoor.models.responses.training.trainingtables.Table
import com.galnenix.bikevo.outdoor.models.responses.training.trainingtables.WorkItem
import com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout.UploadWorkoutResponse
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailQualityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.TrainingCompletedDetailValueUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

/**
 * Returns the preview rows in a fixed order: header, info, chart only when the table has chart
 * items, recap title, main recap, then the detailed recap list.
 */
fun Table.toTrainingPreviewUiItems(): List<TrainingPreviewUiItemType> {
    return mutableListOf<TrainingPreviewUiItemType>().apply {
        // The header shows only the first quality label, or an empty string when qualita is empty.
        add(
            TrainingPreviewUiItemType.Header(
                title,
                qualita.firstOrNull()?.qualityLabel ?: ""
            )
        )
        add(
            TrainingPreviewUiItemType.Info(
                indoorType.value,
                R.string.preview_allenamento_type,
                DateUtils.getDisplayTrainingTime(totaltime.toLong()),
                R.string.preview_allenamento_total_time
            )
        )

        if (chart.items.isNotEmpty()) {
            val dataVal = mutableListOf<BarDataSet>()

            // Each item becomes a run of bars proportional to its share of the x axis
            var entryIndx = 0
            for (item in chart.items) {
                val entries = mutableListOf<BarEntry>()
                // Bar count comes from the item's share of the x axis, truncated by toInt. For
                // example, percentage 25 with an x-axis max of 100 gives size 25, and the
                // inclusive 0..size loop below then adds 26 bars.
                val size: Int = (item.percentage * 100 / chart.xAxis.maxValue).toInt()
                for (i in 0..size) {
                    // entryIndx is not reset between items. Each item's bars therefore continue
                    // from where the previous item ended, so the sets sit side by side along one x
                    // axis instead of overlapping at zero.
                    entries.add(BarEntry(entryIndx++.toFloat(), item.intensity.toFloat()))
                }

                // Each item gets its own unlabelled data set, so the chart holds one set per chart
                // item, all in the same grey.
                val set = BarDataSet(entries, "")
                set.color = Color.parseColor("#a5a5a5")
                dataVal.add(set)
            }

            add(
                TrainingPreviewUiItemType.Chart(
                    dataVal,
                    chart.yAxis.maxValue,
                    chart.xAxis.maxValue
                )
            )
        }

        add(TrainingPreviewUiItemType.RecapTitle(R.string.preview_allenamento_session_recap))

        add(TrainingPreviewUiItemType.RecapPrincipal(workMandatory, descrizione))

        val recapDesc: MutableList<TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription> =
            mutableListOf()
        // One recap description per work item, in table order; nesting is handled by
        // toRecapDescription.
        table.workItems.forEach {
            recapDesc.add(it.toRecapDescription())
        }
        add(
            TrainingPreviewUiItemType.RecapCompleteDescription(
                R.string.preview_allenamento_session_detail,
                R.string.preview_allenamento_session_recap,
                recapDesc
            )
        )
    }
}

/**
 * The four sample lists may be empty. Each empty list gives a 0.0 in the grid and no chart row of
 * its own. The average power and heart rate are not computed from these lists; they come from the
 * response's poweravg and hravg.
 */
fun UploadWorkoutResponse.toDetailWorkoutUiItems(
    speeds: List<Double>,
    heartRates: List<Double>,
    cadences: List<Double>,
    powers: List<Double>
): List<TrainingCompletedItemType> {
    return mutableListOf<TrainingCompletedItemType>().apply {
        // Header
        add(
            TrainingCompletedItemType.HeaderUIItem(
                title,
                date,
                qualita
                    .map { qualityType ->
                        AnalyticsTrainingDetailQualityUIItem(
                            titleTextResId = qualityType.qualityLabel,
                            color = qualityType.getQualityLabelColorRes()
                        )
                    }
                    .toMutableList()
            )
        )

        // The score is shown as text out of 100, and its colour is picked from the score value.
        add(
            TrainingCompletedItemType.PerformanceUIItem(
                titleTextResId = R.string.analytics_details_title_temp,
                valuePerformance = score.toString(),
                valueMax = "/100",
                description = motivationalMsg,
                scoreColorResIs = score.getScoreColorResId()
            )
        )

        add(
            TrainingCompletedItemType.GridValueUIItem(
                mutableListOf<TrainingCompletedDetailValueUIItem>().apply {
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = poweravg.toString(),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_avg_watt
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = hravg.toString(),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_avg_BPM
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = String.format("%.1f", speeds.takeIf { it.isNotEmpty() }?.average() ?: 0.0),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_avg_speed
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = String.format("%.1f", powers.maxOrNull() ?: 0.0),
                            titleTextResId = R.string.prf2_motore_myengine_legenda_max_power_title
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = String.format("%.1f", heartRates.maxOrNull() ?: 0.0),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_max_BPM
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = String.format("%.1f", speeds.maxOrNull() ?: 0.0),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_max_speed
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = String.format("%.1f", cadences.takeIf { it.isNotEmpty() }?.average() ?: 0.0),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_avg_cadence
                        )
                    )
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = String.format("%.1f", cadences.maxOrNull() ?: 0.0),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_max_cadence
                        )
                    )
                    // Total time is the only grid value not formatted to one decimal;
                    // getFormatDuration renders it as a duration.
                    add(
                        TrainingCompletedDetailValueUIItem(
                            valueDetail = totaltime.getFormatDuration(),
                            titleTextResId = R.string.training_session_ready_workout_finished_recap_total_time
                        )
                    )
                }
            )
        )

        // A chart row is added only for series that have samples. The rows always come in the
        // order heart rate, power, cadence, speed. The last argument is false only for heart rate.
        if (heartRates.isNotEmpty()) {
            add(
                TrainingCompletedItemType.ChartUIItem(
                    R.drawable.ic_heart_rate_sensor_20dp,
                    R.string.training_session_ready_workout_finished_recap_HR,
                    listOf(heartRates.toTrainingChartSeriesUiItem()),
                    false
                )
            )
        }
        if (powers.isNotEmpty()) {
            add(
                TrainingCompletedItemType.ChartUIItem(
                    R.drawable.ic_power_sensor_20dp,
                    R.string.training_session_ready_workout_finished_recap_watt,
                    listOf(powers.toTrainingChartSeriesUiItem()),
                    true
                )
            )
        }
        if (cadences.isNotEmpty()) {
            add(
                TrainingCompletedItemType.ChartUIItem(
                    R.drawable.ic_cadence_20dp,
                    R.string.training_session_ready_workout_finished_recap_cadence,
                    listOf(cadences.toTrainingChartSeriesUiItem()),
                    true
                )
            )
        }
        if (speeds.isNotEmpty()) {
            add(
                TrainingCompletedItemType.ChartUIItem(
                    R.drawable.ic_speed_sensor_20dp,
                    R.string.training_session_ready_workout_finished_recap_speed,
                    listOf(speeds.toTrainingChartSeriesUiItem()),
                    true
                )
            )
        }

        // The footer is always the last row. It carries the training id as a string, the date and
        // the indoor flag along with the button labels.
        add(
            TrainingCompletedItemType.FooterUIItem(
                platform = "BIKEVO",
                textBackResId = R.string.training_session_ready_workout_finished_recap_back_home_button,
                textRepeatResId = R.string.cp_test_interrotto_repeat_test,
                textSaveResId = R.string.training_session_ready_workout_finished_recap_save,
                trainingId = id.toString(),
                trainingDate = date,
                isIndoor = indoor
            )
        )
    }
}

/**
 * Builds a two-level recap entry. A null subItems list gives no children, and a null descriptions
 * list becomes an empty list.
 */
fun WorkItem.toRecapDescription(): TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription {
    val recapSubItems = mutableListOf<TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription>()
    subItems?.forEach {
        // Sub-items are always given an empty child list, so any deeper nesting below one level is
        // not carried into the result.
        recapSubItems.add(
            TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription(
                it.title,
                it.descriptions ?: listOf(),
                listOf()
            )
        )
    }
    return TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription(
        this.title,
        this.descriptions ?: listOf(),
        recapSubItems
    )
}
