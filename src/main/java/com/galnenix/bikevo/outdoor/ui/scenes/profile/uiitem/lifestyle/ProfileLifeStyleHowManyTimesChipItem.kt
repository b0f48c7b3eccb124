/*
 * Describes one how-many-times chip: its title resource, its chip type and whether it is checked.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowManyTimesChipType

data class ProfileLifeStyleHowManyTimesChipItem(
    @StringRes val titleResId: Int,
    val type: ProfileLifeStyleHowManyTimesChipType,
    var checked: Boolean
) {
}
