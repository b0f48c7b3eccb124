/*
 * Immutable value pairing an Int day-of-week with a week number held as a String.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems

data class MicrocycleFeedbackTrainingDaysCalendarDaysUIItem(
    val dayOfWeekTextResId: Int,
    val numberOfWeek: String
)
