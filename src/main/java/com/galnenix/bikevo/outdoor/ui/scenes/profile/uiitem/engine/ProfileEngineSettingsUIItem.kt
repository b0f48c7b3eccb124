/*
 * Carries only a visibility flag; changing it requires copy().
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineSettingsUIItem(
    val isVisible: Boolean,
)
