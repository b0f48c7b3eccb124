/*
 * Formats durations as text and turns lists of doubles into chart series for the training recap: a
 * black measured line and a red expected line, each with its own largest value, plus a colour band
 * for a score.
 */
package com.galnenix.bikevo.outdoor.extensions

import android.graphics.Color

import androidx.annotation.ColorRes

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.training.chart.ChartSeries

import java.util.concurrent.TimeUnit

/**
 * Widens to Long and formats the value as milliseconds.
 */
fun Int.getFormatDuration() = toLong().getFormatDuration()

/**
 * Input is in milliseconds. Hours are shown in full, whole days included, and there is no zero
 * padding: 3 725 000 ms gives "1.2'5\"".
 */
fun Long.getFormatDuration() = let { time ->
    val hours: Long = TimeUnit.MILLISECONDS.toHours(time)
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(time) % 60
    val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(time) % 60

    if (hours > 0L) {
        String.format("%s.%s'%s\"", hours, minutes, seconds)
    } else if (minutes > 0L) {
        String.format("%s'%s\"", minutes, seconds)
    } else {
        String.format("%s\"", seconds)
    }
}


fun Int.getFormatDurationForChart() = toLong().getFormatDurationForChart()

/**
 * Unlike getFormatDuration, the input is in seconds and seconds end in two apostrophes: 3725 gives
 * "1.2'5''".
 */
fun Long.getFormatDurationForChart() = let { time ->
    val hours: Long = TimeUnit.SECONDS.toHours(time)
    val minutes: Long = TimeUnit.SECONDS.toMinutes(time) % 60
    val seconds: Long = time % 60

    if (hours > 0L) {
        String.format("%s.%s'%s''", hours, minutes, seconds)
    } else if (minutes > 0L) {
        String.format("%s'%s''", minutes, seconds)
    } else {
        String.format("%s''", seconds)
    }
}

/**
 * maxY is the largest value cut to an Int, so 7.9 gives 7, or 0 for an empty list.
 */
fun List<Double>.toTrainingChartSeriesUiItem() = ChartSeries(
    lineDataSet = LineDataSet(toLineDataSet(), "").apply {
        color = Color.parseColor("#000000")
        setDrawValues(false)
        setDrawCircles(false)
        setDrawFilled(false)
    },
    maxY = maxOrNull()?.toInt() ?: 0,
    nameLineResId = R.string.training_session_ready_workout_finished_recap_performance
)

fun List<Double>.toTrainingChartForecastSeriesUiItem() = ChartSeries(
    lineDataSet = LineDataSet(toLineDataSet(), "").apply {
        color = Color.parseColor("#ff4a42")
        setDrawValues(false)
        setDrawCircles(false)
        setDrawFilled(false)
    },
    maxY = maxOrNull()?.toInt() ?: 0,
    nameLineResId = R.string.training_session_ready_workout_finished_recap_expectation
)

/**
 * Each value's x is its index: [3.5, 7.2] gives points (0, 3.5) and (1, 7.2), and an empty list
 * gives no points.
 */
fun List<Double>.toLineDataSet(): List<Entry> {
    val list = mutableListOf<Entry>()
    for (i in 0..lastIndex) {
        list.add(Entry((i).toFloat(), this[i].toFloat()))
    }
    return list
}

/**
 * Ranges are inclusive, so 50 gives color_second_text and 51 gives color_text_15; negative scores
 * and those above 70 fall to color_fourteenth_text.
 */
@ColorRes
fun Long.getScoreColorResId() =
    when(this) {
        in 0..50 -> R.color.color_second_text
        in 51..70 -> R.color.color_text_15
        else -> R.color.color_fourteenth_text
    }
