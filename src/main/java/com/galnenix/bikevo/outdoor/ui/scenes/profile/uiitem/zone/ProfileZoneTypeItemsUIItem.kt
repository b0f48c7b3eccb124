/*
 * Holds one zone row: its label plus its minimum and maximum values as text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone

data class ProfileZoneTypeItemsUIItem(val textValue: String, val minValue: String, val maxValue: String)
