/*
 * Icon and title resources plus optional, mutable content text that is null by default.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools

data class ProfileCyclistEditToolsUIItem(
    val iconResId : Int,
    val titleTextResId : Int,
    var contentTitleTextString : String? = null
)
