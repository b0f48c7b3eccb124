/*
 * Carries a single title text resource id for engine details data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineDetailsDataUIItem(
    val textTitleResId : Int
)
