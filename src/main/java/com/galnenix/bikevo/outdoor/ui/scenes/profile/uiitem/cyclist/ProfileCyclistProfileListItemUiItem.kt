/*
 * One cyclist profile row: its type, a title resource, a string resource for the selected option,
 * and optional entered text that defaults to null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileListItemType

data class ProfileCyclistProfileListItemUiItem(
    val cyclistProfileListItemType: ProfileCyclistProfileListItemType,
    @StringRes val titleResId: Int,
    @StringRes val selectedItem: Int,
    val insertedValue: String? = null
)
