/*
 * Holds two Int resource ids, one for the title text and one for the add-day button.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

data class SetSeasonGoalMoreDaysContentUIItem(
    val titleTextResId: Int,
    val addDayButtonResId: Int
)
