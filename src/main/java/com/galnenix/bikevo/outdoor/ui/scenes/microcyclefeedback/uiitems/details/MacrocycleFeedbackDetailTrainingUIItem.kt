/*
 * Bundles the Int title and description values of one training detail entry with its calendar day
 * items.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.details

import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.MicrocycleFeedbackTrainingDaysCalendarDaysUIItem

/**
 * Only calendarDays has a default, an empty ArrayList, so every other argument must be passed; the
 * field's type is a read-only List, so no add or remove is offered through it.
 */
data class MacrocycleFeedbackDetailTrainingUIItem(
    val qualityTextResId: Int,
    val titleTextResId: Int,
    val calendarDays: List<MicrocycleFeedbackTrainingDaysCalendarDaysUIItem> = ArrayList(),
    val effortTitleTextResId: Int,
    val effortDescriptionText: Int,
    val reasonTitleTextResId: Int,
    val reasonDescriptionText: Int,
    val trainingModeTitleTextResId: Int,
    val trainingModeDescriptionText: Int
)
