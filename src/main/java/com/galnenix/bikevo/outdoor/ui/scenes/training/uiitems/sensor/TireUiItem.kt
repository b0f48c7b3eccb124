/*
 * Holds one tire option: ETRTO label, size text and circumference in millimetres.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor

data class TireUiItem(
    val etrto: String,
    val size: String,
    val circumferenceMM: Int
)
