/*
 * Describes one test chip by its chip type, its title resource and an on/off state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleChipTestType

data class ProfileLifeStyleTestChipUIItem (
    val typeChip: ProfileLifeStyleChipTestType,
    @StringRes val titleTextResId: Int,
    var state: Boolean = false
)
