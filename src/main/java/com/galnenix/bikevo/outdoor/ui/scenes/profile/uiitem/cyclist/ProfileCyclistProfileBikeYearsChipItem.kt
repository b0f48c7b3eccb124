/*
 * One bike-years chip, pairing a title string resource with its chip type; checked is a var, so
 * selection can change in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileBikeYearsChipType

data class ProfileCyclistProfileBikeYearsChipItem(
    @StringRes val titleResId: Int,
    val type: ProfileCyclistProfileBikeYearsChipType,
    var checked: Boolean,
)
