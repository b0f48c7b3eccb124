/*
 * Holds one raw Garmin entry with its sensors; fkSession stays mutable and may be null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

data class GarminConnectRawGarminItem(
    val id: String,
    val title: String,
    val number: String,
    val date: String,
    val sensorsList: List<GarminConnectSensorUiItem>,
    var fkSession: String?
)
