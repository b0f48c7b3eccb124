/*
 * Display strings under the engine graph: a title, power value and unit, then a right-hand title,
 * FTP value and unit.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineBottomValuesGraphUIItem(
    val titleText : String,
    val valueTextPower : String,
    val textUnitOfMeasurePower : String,
    val titleTextRight : String,
    val valueTextFTP : String,
    val textUnitOfMeasureFTP : String
)
