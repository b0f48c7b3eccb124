/*
 * Seven weekday constants in declared order, so MONDAY is ordinal 0 and SUNDAY is ordinal 6.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonAvailabilityDays {
    MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY
}
