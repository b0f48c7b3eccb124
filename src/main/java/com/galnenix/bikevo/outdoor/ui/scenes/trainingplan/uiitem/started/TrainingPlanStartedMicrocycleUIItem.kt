/*
 * Summarises a microcycle with title, date text, period length and active and rest day counts.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

/**
 * The calendar default is a new empty list for each instance, so day items can be appended after
 * construction without sharing.
 */
data class TrainingPlanStartedMicrocycleUIItem(
    val titleTextResId: Int,
    val descriptionDateText: String,
    val dayPeriodsText: Int,
    val activeDays: Int,
    val restDays: Int,
    val calendar: MutableList<TrainingPlanStartedCalendarDayUIItem> = mutableListOf()
)
