/*
 * Holds resource ids and optional content text for a calendar-day row.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

data class SetSeasonGoalCalendarDayUIItem(
    val titleTextResId: Int,
    val hintTextResId: Int,
    val contentText: String? = null,
    val dataRace: Long? = 0
)
