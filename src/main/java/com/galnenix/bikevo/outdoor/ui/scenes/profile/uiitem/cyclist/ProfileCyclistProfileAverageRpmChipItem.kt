/*
 * One RPM chip: its title as a plain String, its chip type, and a mutable checked state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileAverageRpmChipType

data class ProfileCyclistProfileAverageRpmChipItem(
    val titleResId: String,
    val type: ProfileCyclistProfileAverageRpmChipType,
    var checked: Boolean,
)
