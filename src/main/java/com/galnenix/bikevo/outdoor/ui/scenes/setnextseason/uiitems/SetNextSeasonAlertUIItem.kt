/*
 * Holds the two strings an alert row shows: message and button label.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.uiitems

data class SetNextSeasonAlertUIItem (
    val titleTextResId: String,
    val titleButtonResId: String
)
