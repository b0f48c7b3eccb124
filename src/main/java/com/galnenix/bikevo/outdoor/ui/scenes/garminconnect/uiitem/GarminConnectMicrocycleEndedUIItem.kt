/*
 * Pairs a date string with text resource ids for a title, a description and a confirm button.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

data class GarminConnectMicrocycleEndedUIItem(
    val dateString: String,
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val buttonConfirmTextResId: Int
)
