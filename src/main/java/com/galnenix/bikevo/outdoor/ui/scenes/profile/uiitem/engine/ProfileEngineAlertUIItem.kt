/*
 * Wraps the title text resource id for the engine alert item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineAlertUIItem(
    val textTitleResId : Int
)
