/*
 * Carries only a string resource id for a wiki button's title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

data class GarminConnectWikiButtonUIItem(
    val titleTextResId : Int
)
