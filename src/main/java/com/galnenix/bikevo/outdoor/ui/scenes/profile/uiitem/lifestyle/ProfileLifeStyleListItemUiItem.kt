/*
 * Describes one lifestyle list row by its list item type, its title resource and the selected
 * value shown as text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleListItemType

data class ProfileLifeStyleListItemUiItem (
    val lifeStyleListItemType: ProfileLifeStyleListItemType,
    @StringRes val titleResId: Int,
    val selectedItem: String
)
