/*
 * Carries a single title resource id for the add-tools item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools

data class ProfileCyclistAddToolsUIItem(
    val testTitleResId : Int
)
