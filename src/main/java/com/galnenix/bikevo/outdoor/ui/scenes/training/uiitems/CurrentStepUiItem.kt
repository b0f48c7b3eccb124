/*
 * Holds the displayed state of the active training step, with per-sensor priority numbers and its
 * text messages.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems

import com.galnenix.sensors.models.enums.sensor.SensorType

data class CurrentStepUiItem(
    val totalStep: Int,
    val currentNumberStep: Int,
    val duration: Long,
    val description: String,
    val skippable: Boolean,
    val prioritySensors: HashMap<SensorType, Int>,
    val messages: List<String>,
)
