package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums.GarminConnectSensorType

/**
 * One sensor value of a workout card; type picks the icon and value is shown as given.
 */
data class GarminConnectSensorUiItem(
    val type: GarminConnectSensorType,
    val value: String
)
