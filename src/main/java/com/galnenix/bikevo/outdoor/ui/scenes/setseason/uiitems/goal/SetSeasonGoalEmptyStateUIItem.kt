/*
 * Holds an image resource and a visibility flag that defaults to hidden.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

data class SetSeasonGoalEmptyStateUIItem(
    val imageResId: Int,
    var isVisible: Boolean = false
)
