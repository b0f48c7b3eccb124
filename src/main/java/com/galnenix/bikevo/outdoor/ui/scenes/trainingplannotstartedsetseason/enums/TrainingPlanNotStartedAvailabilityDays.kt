/*
 * Lists the seven weekdays, Monday first, each tied to a string resource id that the UI can
 * resolve for display.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

import com.galnenix.bikevo.outdoor.R

/**
 * Declaration order runs Monday to Sunday, so ordinal 0 is MONDAY.
 */
enum class TrainingPlanNotStartedAvailabilityDays(val textResId: Int) {
    MONDAY(R.string.isa_disponibilita_filled_monday),
    TUESDAY(R.string.isa_disponibilita_filled_tuesday),
    WEDNESDAY(R.string.isa_disponibilita_filled_wednesday),
    THURSDAY(R.string.isa_disponibilita_filled_thursday),
    FRIDAY(R.string.isa_disponibilita_filled_friday),
    SATURDAY(R.string.isa_disponibilita_filled_saturday),
    SUNDAY(R.string.isa_disponibilita_filled_sunday)
    ;
}
