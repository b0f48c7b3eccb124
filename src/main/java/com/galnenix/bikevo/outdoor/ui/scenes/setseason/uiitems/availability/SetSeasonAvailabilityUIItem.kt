/*
 * Mutable availability state for one day: a checked flag that defaults to false, training hours
 * and minutes that stay null until set, and the day value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.availability

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonAvailabilityDays

data class SetSeasonAvailabilityUIItem(var dayOfWeekTextResId : Int, var isChecked : Boolean = false, var hintHoursAndMinuetsResId : Int, var trainingHours : Int? = null, var trainingMinutes : Int? = null, var day : SetSeasonAvailabilityDays)
