/*
 * Maps a nullable session from the external-files response to the detail card item of the
 * past-training list, returning null when the session is null. The formatted date, indoor or
 * outdoor label, four sensor chips, a score out of 100 and the score colour all come from the
 * session fields.
 */
package com.galnenix.bikevo.outdoor.extensions

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining.AnalyticsPastTrainingSensorType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingSensorUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

fun CheckExternalFilesResponse.Session?.toAnalyticsUiItem() =
    this?.let {
        // Shown after the score, so the score reads as a value out of 100.
        val maxValueText = "/100"
        // A missing hideDetail counts as false, indoor sessions get the indoor label and all
        // others the outdoor one, and the score colour comes from getScoreColorResId, so a score
        // of 65 gives color_text_15.
        AnalyticsPostTrainingDetailUIItem(
            id = id,
            titleTextResId = title,
            hideDetail = hideDetail ?: false,
            dateString = DateUtils.getDateFormatted(date, DateFormatType.GARMIN_ASSOCIATION_DATE),
            isIndoor = this.indoor,
            trainingDate = this.date,
            modeTextResId = if (indoor) R.string.sessioni_passate_hub_card_indoor else R.string.sessioni_passate_hub_card_outdoor,
            sensors = mutableListOf(
                AnalyticsPostTrainingSensorUIItem(AnalyticsPastTrainingSensorType.TIME, R.drawable.ic_time, totalTime.toString()),
                AnalyticsPostTrainingSensorUIItem(AnalyticsPastTrainingSensorType.SPEED, R.drawable.ic_speed_sensor_20dp, "${kmh}Km/h"),
                AnalyticsPostTrainingSensorUIItem(AnalyticsPastTrainingSensorType.TIME, R.drawable.ic_power_sensor_20dp, "${poweravg}W"),
                AnalyticsPostTrainingSensorUIItem(AnalyticsPastTrainingSensorType.SPEED, R.drawable.ic_heart_rate_sensor_20dp, "${hravg}Bmp")
            ),
            descriptionPerformanceRedId = R.string.analytics_score_temp,
            valuePerformance = score.toString(),
            valuePerformanceMax = maxValueText,
            qualities = qualities,
            scoreColorResIs = score.getScoreColorResId(),
            platform = platform
        )
    }
