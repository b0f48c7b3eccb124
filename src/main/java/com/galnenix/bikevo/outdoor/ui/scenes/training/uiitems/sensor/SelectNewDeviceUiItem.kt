/*
 * Holds one sensor choice with its name, id and a flag for current selection.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor

import com.galnenix.sensors.models.sensor.Sensor

data class SelectNewDeviceUiItem(
    val name: String,
    val id: String,
    val sensor: Sensor,
    val isCurrentDeviceSelected: Boolean
)
