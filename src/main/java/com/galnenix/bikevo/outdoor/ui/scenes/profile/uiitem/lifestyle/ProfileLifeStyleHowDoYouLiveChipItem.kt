/*
 * Describes one how-do-you-live chip: its title resource, its chip type and whether it is checked.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowDoYouLiveChipType

data class ProfileLifeStyleHowDoYouLiveChipItem (
    @StringRes val titleResId: Int,
    val type: ProfileLifeStyleHowDoYouLiveChipType,
    var checked: Boolean
)
