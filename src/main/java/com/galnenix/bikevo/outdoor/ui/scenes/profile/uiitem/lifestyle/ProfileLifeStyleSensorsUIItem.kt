/*
 * Describes one sensor option: its sensor type, its title resource and a mutable checked flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsItemsType

data class ProfileLifeStyleSensorsUIItem (
    val type: ProfileLifeStyleSensorsItemsType,
    @StringRes val titleResId: Int,
    var checked: Boolean
)
