/*
 * One row of the Garmin list; the var fields let its checked, associated, clickable and session
 * values be reassigned after creation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

data class GarminConnectGarminListItemUiItem(
    val id: String,
    val content: String,
    var checked: Boolean,
    var associatedOrNot: Boolean,
    var idSession: String? = null,
    var clickable: Boolean,
    val dateFormatted: String,
    val date: String
)
