package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

/**
 * Holds only a string resource id, so two buttons with the same id compare equal.
 */
data class SetSeasonGoalAddGoalButtonUIItem(val textResId: Int)
