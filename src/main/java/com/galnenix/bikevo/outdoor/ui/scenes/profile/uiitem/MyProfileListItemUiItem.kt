/*
 * Pairs a string resource id with the profile destination it selects.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.MyProfileListItemType

data class MyProfileListItemUiItem(
    val textResId: Int,
    val destType: MyProfileListItemType
)
