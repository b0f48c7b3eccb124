/*
 * Holds the display-ready values for one day row of a started training plan: preformatted text,
 * color resource ids, visibility flags, an optional score and an optional analytics detail. As a
 * data class it gets value equality and copy.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation

/**
 * trainingLocation is the only mutable field and defaults to OUTDOOR when not passed; the times,
 * race name, score and analyticDetail may be null.
 */
data class TrainingPlanStartedTrainingDaysUIItem(
    val dayOfWeekTextString: String,
    val numberOfDayTextString: String,
    val titleText: String,
    val isIcon: Boolean,
    val timeOutdoorTextString: String?,
    val timeIndoorTextString: String?,
    val raceName: String?,
    val isVisibleChecked: Boolean,
    val metabolicFirstText: String,
    val metabolicFirstColorResId: Int,
    val powerTextFirst: String,
    val powerColorFirstResId: Int,
    val isMetabolicVisible: Boolean,
    val isPowerVisible: Boolean,
    val score: Long?,
    val trainingDate: String,
    var trainingLocation: TrainingLocation = TrainingLocation.OUTDOOR,
    val analyticDetail: AnalyticsPostTrainingDetailUIItem?,
    val clickable: Boolean,
)
