/*
 * Wraps the items list so it can be passed as one value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

data class GarminConnectWorkoutListUiItem (
    val items : List<GarminConnectGarminListItemUiItem>
)
