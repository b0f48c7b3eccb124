/*
 * Holds the two label strings for the minimum and maximum columns of a zone table.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone

data class ProfileZoneTitlesUIItem(val textMinVal: String, val textMaxVal: String)
