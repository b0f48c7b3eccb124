/*
 * Turns a past-session response into the ordered list of items for the session detail screen. The
 * list holds a header with up to two quality badges, a score card and a nine-value grid. Next come
 * one chart each for power, heart rate, cadence and speed, but only for series with a nonzero
 * reading, and a buttons row closes the list. The sample loop builds one timestamp list that is
 * shared by the chart labels and by getForecast. getForecast walks the forecast segments against
 * those same timestamps, so each forecast series can sit beside its measured series in one chart.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.extensions

import android.text.TextUtils

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getFormatDuration
import com.galnenix.bikevo.outdoor.extensions.getFormatDurationForChart
import com.galnenix.bikevo.outdoor.extensions.getScoreColorResId
import com.galnenix.bikevo.outdoor.extensions.getQualityLabelColorRes
import com.galnenix.bikevo.outdoor.extensions.toTrainingChartForecastSeriesUiItem
import com.galnenix.bikevo.outdoor.extensions.toTrainingChartSeriesUiItem
import com.galnenix.bikevo.outdoor.models.responses.analytics.PrevSessionDetailsResponse
import com.galnenix.bikevo.outdoor.models.training.chart.ChartSeries
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsTrainingDetailItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailButtonsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGraphUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGridValueUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailPerformanceUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailQualityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailValueUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.sensors.models.enums.sensor.SensorType

/**
 * The item order is fixed: header, performance, grid, then charts for power, heart rate, cadence
 * and speed in that order, then buttons. currentItem supplies only the title resource and the date
 * string.
 */
fun PrevSessionDetailsResponse.toDetailUiItems(
    currentItem: AnalyticsPostTrainingDetailUIItem
): List<AnalyticsTrainingDetailItemType> {
    val uiList = mutableListOf<AnalyticsTrainingDetailItemType>()

    // HEADER
    val qualities = when {
        // No qualities gives an empty badge list. At most two badges are built, and any quality
        // after the second is ignored.
        qualities.isNullOrEmpty() -> mutableListOf()
        qualities.size == 1 -> mutableListOf(
            AnalyticsTrainingDetailQualityUIItem(
                qualities.firstOrNull()?.qualityLabel ?: "",
                qualities.firstOrNull()?.getQualityLabelColorRes() ?: R.color.quality_generic_color
            )
        )
        else -> mutableListOf(
            AnalyticsTrainingDetailQualityUIItem(
                qualities.first().qualityLabel,
                qualities.first().getQualityLabelColorRes()
            ),
            AnalyticsTrainingDetailQualityUIItem(
                qualities[1].qualityLabel,
                qualities[1].getQualityLabelColorRes()
            )
        )
    }
    val header =
        AnalyticsTrainingDetailHeaderUIItem(
            currentItem.titleTextResId,
            currentItem.dateString,
            qualities
        )
    uiList.add(
        AnalyticsTrainingDetailItemType.HeaderUIItem(
            header
        )
    )

    // PERFORMANCE
    val performance =
        AnalyticsTrainingDetailPerformanceUIItem(
            R.string.sessioni_passate_hub_card_score_title,
            this.score.toString(),
            "/100",
            this.motivationalMsg,
            this.score.getScoreColorResId()
        )
    // The score is shown as text beside a fixed "/100", and getScoreColorResId picks its colour
    // from the same score.
    uiList.add(
        AnalyticsTrainingDetailItemType.PerformanceUIItem(
            performance
        )
    )

    // GRID
    val gridItems = mutableListOf(
        AnalyticsTrainingDetailValueUIItem(
            this.powerAvg.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_avg_watt, false
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.hrAvg.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_avg_BPM, false
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.speedAvg.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_avg_speed, false
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.powerMax.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_max_watt, true, R.color.color_seventeenth_background
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.hrMax.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_max_BPM, true, R.color.color_seventeenth_background
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.speedMax.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_max_speed, true, R.color.color_seventeenth_background
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.cadenceAvg.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_avg_cadence, false
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.cadenceMax.getValueFormatted(),
            R.string.training_session_ready_workout_finished_recap_max_cadence, false
        ),
        AnalyticsTrainingDetailValueUIItem(
            this.duration.getFormatDuration(),
            R.string.training_session_ready_workout_finished_recap_total_time, false
        )
    )
    // There are nine cells: average and max for power, heart rate and speed, then average and max
    // cadence, then total duration. Only the three max cells for power, heart rate and speed set
    // the flag with the extra background colour.
    val grid =
        AnalyticsTrainingDetailGridValueUIItem(
            gridItems
        )
    uiList.add(
        AnalyticsTrainingDetailItemType.GridValueUIItem(
            grid
        )
    )

    // GRAPH
    val n = mutableListOf<Long>()
    // p, h, c and s feed the power, heart rate, cadence and speed charts, and n holds the
    // timestamps. If no sample has a timestamp, n stays empty, and the later label map runs over
    // no indices, so it never reads n[0].
    val p = mutableListOf<Double>()
    val h = mutableListOf<Double>()
    val c = mutableListOf<Double>()
    val s = mutableListOf<Double>()
    // A sample is kept only when it has a timestamp, and a missing reading is stored as 0.0, so
    // n, p, h, c and s line up index by index.
    this.data.forEach { n1 ->
        n1.t?.let {
            n.add(it)
            p.add(n1.p ?: 0.0)
            h.add(n1.h ?: 0.0)
            c.add(n1.c ?: 0.0)
            s.add(n1.s ?: 0.0)
        }
    }

    // Chart labels are the elapsed time since the first sample
    val seconds = n.indices.map { (n[it] - n[0]).getFormatDurationForChart() }

    // Power Chart
    if (p.any { it != 0.0 }) {
        // The power chart exists only if some power sample is nonzero, so a session without
        // samples gets no charts at all. When getForecast returns a series, it is placed second,
        // after the measured series.
        val power = getForecast(n,forecast, SensorType.POWER)?.let {
            listOf(p.toTrainingChartSeriesUiItem(), it)
        } ?: listOf(p.toTrainingChartSeriesUiItem())
        val chartPower =
            AnalyticsTrainingDetailGraphUIItem(
                R.drawable.ic_power_sensor_20dp,
                R.string.training_session_ready_workout_finished_recap_watt,
                power,
                false,
                seconds
            )
        uiList.add(
            AnalyticsTrainingDetailItemType.GraphUIItem(
                chartPower
            )
        )
    }

    // HeartRate Chart
    if (h.any { it != 0.0 }) {
        // Follows the power pattern, but the forecast must match the HEART_RATE connection type.
        val hr = getForecast(n,forecast, SensorType.HEART_RATE)?.let {
            listOf(h.toTrainingChartSeriesUiItem(), it)
        } ?: listOf(h.toTrainingChartSeriesUiItem())
        val chartHR =
            AnalyticsTrainingDetailGraphUIItem(
                R.drawable.ic_heart_rate_sensor_20dp,
                R.string.training_session_ready_workout_finished_recap_HR,
                hr,
                false,
                seconds
            )
        uiList.add(
            AnalyticsTrainingDetailItemType.GraphUIItem(
                chartHR
            )
        )
    }

    // Cadence Chart
    if (c.any { it != 0.0 }) {
        // Follows the power pattern, but the forecast must match the CADENCE connection type.
        val cadence = getForecast(n,forecast, SensorType.CADENCE)?.let {
            listOf(c.toTrainingChartSeriesUiItem(), it)
        } ?: listOf(c.toTrainingChartSeriesUiItem())
        val chartCadence =
            AnalyticsTrainingDetailGraphUIItem(
                R.drawable.ic_cadence_20dp,
                R.string.training_session_ready_workout_finished_recap_cadence,
                cadence,
                false,
                seconds
            )
        uiList.add(
            AnalyticsTrainingDetailItemType.GraphUIItem(
                chartCadence
            )
        )

    }

    // Speed Chart
    if (s.any { it != 0.0 }) {
        // Follows the power pattern, but the forecast must match the SPEED connection type.
        val speed = getForecast(n,forecast, SensorType.SPEED)?.let {
            listOf(s.toTrainingChartSeriesUiItem(), it)
        } ?: listOf(s.toTrainingChartSeriesUiItem())
        val chartSpeed =
            AnalyticsTrainingDetailGraphUIItem(
                R.drawable.ic_speed_sensor_20dp,
                R.string.training_session_ready_workout_finished_recap_speed,
                speed,
                false,
                seconds
            )
        uiList.add(
            AnalyticsTrainingDetailItemType.GraphUIItem(
                chartSpeed
            )
        )
    }

    // Buttons
    uiList.add(
        AnalyticsTrainingDetailItemType.ButtonsUIItem(
        AnalyticsTrainingDetailButtonsUIItem(
            R.string.sessioni_passate_data_recap_download,
            R.string.sessioni_passate_data_recap_back,
            R.string.sessioni_passate_data_recap_new_execution
        )
    ))

    // The list always holds at least four items (header, performance, grid and buttons), even when
    // there are no samples.
    return uiList
}

/**
 * A zero value shows as "-". Any other value uses toString, so a Long of 42 reads "42".
 */
private fun Long.getValueFormatted() = if (this == 0L) "-" else this.toString()
/**
 * Same rule for Double: 0.0 shows as "-", and 25.0 keeps its decimal and reads "25.0".
 */
private fun Double.getValueFormatted() = if (this == 0.0) "-" else this.toString()

/**
 * Builds one forecast value per timestamp, using the midpoint of the forecast segment that covers
 * it. It returns null when there are no timestamps or no forecast, or when the forecast has no
 * data or no y-axis keyname. It also returns null when the keyname differs from the sensor's
 * connectionType.
 */
private fun getForecast(
    n: List<Long>,
    forecast: PrevSessionDetailsResponse.Forecast?,
    sensorType: SensorType
): ChartSeries? {
    return if (!n.isNullOrEmpty() && forecast != null) {
        val data = forecast.data
        val yAxis = forecast.yAxis
        // The keyname is compared ignoring case, so only the chart whose sensor matches gets a
        // forecast.
        if (!data.isNullOrEmpty() && yAxis != null && !TextUtils.isEmpty(yAxis.keyname) && yAxis.keyname.equals(sensorType.connectionType, true)) {
            var firstTime = n.first()
            var index = 0
            val list = mutableListOf<Double>()
            for (t in n) {
                // The elapsed difference since the segment start, times 1000, is compared with the
                // segment duration. For example, take timestamps 0, 1, 2, 3 and segment durations
                // 2000 and 5000. Samples 0 and 1 give 0 and 1000, both below 2000, so they get
                // segment 0. At sample 2 the value is 2000, so the loop moves to segment 1 and
                // restarts the clock there. Sample 3 then gives 1000, below 5000, so it stays in
                // segment 1. The result is [m0, m0, m1, m1].
                if ((t - firstTime) * 1000 < forecast.data[index].duration) {
                    list.add(forecast.data[index].getMiddleValue())
                } else {
                    // Each sample that passes the current duration moves ahead by exactly one
                    // segment. That sample takes the new segment's midpoint without checking the
                    // new segment's duration.
                    index += 1
                    firstTime = t
                    if (forecast.data.size > index) {
                        list.add(forecast.data[index].getMiddleValue())
                    } else {
                        // When the segments run out, the walk stops. The forecast list can then be
                        // shorter than the timestamp list and the measured series.
                        break
                    }
                }
            }
            list.toTrainingChartForecastSeriesUiItem()
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Returns the midpoint of the band. max is converted to Double first, so the sum and the division
 * are done in Double. For example, min 100 and max 141 give 120.5.
 */
private fun PrevSessionDetailsResponse.ForecastData.getMiddleValue(): Double =
    (max.toDouble() + min) / 2
