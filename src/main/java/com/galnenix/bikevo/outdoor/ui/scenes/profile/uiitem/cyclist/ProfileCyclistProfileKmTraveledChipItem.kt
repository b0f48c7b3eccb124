/*
 * One km-traveled chip, holding a title string resource and its chip type; checked is a var, so
 * selection can change in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileKmTraveledChipType

data class ProfileCyclistProfileKmTraveledChipItem(
    @StringRes val titleResId: Int,
    val type: ProfileCyclistProfileKmTraveledChipType,
    var checked: Boolean,
)
