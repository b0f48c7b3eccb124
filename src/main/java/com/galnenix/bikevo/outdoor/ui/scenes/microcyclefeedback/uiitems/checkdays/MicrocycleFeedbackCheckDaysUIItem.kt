/*
 * Immutable pair of day-of-week and week number, both held as Strings, unlike the Int-based
 * calendar day item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays

data class MicrocycleFeedbackCheckDaysUIItem(
    val dayOfWeek: String,
    val numberOfWeek: String
)
