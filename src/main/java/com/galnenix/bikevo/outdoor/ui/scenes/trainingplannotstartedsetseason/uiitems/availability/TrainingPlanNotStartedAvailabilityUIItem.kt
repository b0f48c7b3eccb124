/*
 * Holds the editable state of one weekday's availability row, linked to its day enum; training
 * hours and minutes are nullable and the fields are mutable, so rows change in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedAvailabilityDays

data class TrainingPlanNotStartedAvailabilityUIItem(
    var dayOfWeekTextResId: Int,
    var isChecked: Boolean = false,
    var hintHoursAndMinuetsResId: Int,
    var trainingHours: Int?,
    var trainingMinutes: Int?,
    var day: TrainingPlanNotStartedAvailabilityDays
)
