/*
 * Describes one calendar day cell: weekday and day-number text, a today flag with its highlight
 * colour, optional metabolic and power bars with colours, and the training date as text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

data class TrainingPlanStartedCalendarDayUIItem(
    val dayOfWeekText: String,
    val numberDayText: String,
    val isToday: Boolean,
    val backgroundColorTodayResId: Int,
    val isMetabolicBarVisible: Boolean,
    val metabolicBarColorResId: Int,
    val isPowerBarVisible: Boolean,
    val powerBarColorResId: Int,
    val trainingDate: String
)
