package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileStartSeasonChipType

/** Chip item for the start season selection */
data class ProfileCyclistProfileStartSeasonChipItem(
    val titleResId : String,
    val type : ProfileCyclistProfileStartSeasonChipType,
    var checked : Boolean
)
