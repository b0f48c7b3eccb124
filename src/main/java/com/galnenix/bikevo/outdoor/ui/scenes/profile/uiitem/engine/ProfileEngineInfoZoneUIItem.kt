/*
 * Immutable pair of a title string and its value string.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineInfoZoneUIItem(
    val textTitle: String,
    val valueText: String,
)
