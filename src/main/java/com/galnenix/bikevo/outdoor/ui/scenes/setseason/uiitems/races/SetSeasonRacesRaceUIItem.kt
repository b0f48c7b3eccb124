/*
 * Holds one race row: an optional title and a mutable checked flag, unchecked by default.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.races

data class SetSeasonRacesRaceUIItem (
    val titleTextRace: String? = null,
    var isChecked: Boolean = false
)
