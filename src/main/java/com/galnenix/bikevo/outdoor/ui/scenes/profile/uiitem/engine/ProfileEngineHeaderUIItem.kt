/*
 * Immutable holder for the header's userName and userType strings.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineHeaderUIItem(
    val userName: String,
    val userType: String,
)
