/*
 * Holds one training type chip's title resource, its type and a checked flag that can be toggled
 * in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileTrainingTypeChipType

data class ProfileCyclistProfileTrainingTypeChipItem(
    val titleResId : Int,
    val type : ProfileCyclistProfileTrainingTypeChipType,
    var checked : Boolean
)
