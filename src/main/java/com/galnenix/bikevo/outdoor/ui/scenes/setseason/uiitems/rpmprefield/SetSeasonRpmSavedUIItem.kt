/*
 * Holds a saved RPM value as mutable text, with a title resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield

data class SetSeasonRpmSavedUIItem (
    var rpmSaved: String,
    val titleTextResId: Int
)
