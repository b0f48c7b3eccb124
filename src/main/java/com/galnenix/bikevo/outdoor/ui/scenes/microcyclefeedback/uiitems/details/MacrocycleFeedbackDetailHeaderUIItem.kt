/*
 * Immutable pair of two Int values, one for the title and one for the dates.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.details

data class MacrocycleFeedbackDetailHeaderUIItem(
    val titleTextResId: Int,
    val datesTextResId: Int
)
