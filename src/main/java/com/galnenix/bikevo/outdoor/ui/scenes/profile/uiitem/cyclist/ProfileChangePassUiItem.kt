/*
 * Describes one change-password field: its type, a mutable error flag, a header text, and an
 * optional footer that defaults to null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileChangePassType

data class ProfileChangePassUiItem(
    val type: ProfileChangePassType,
    var error: Boolean,
    @StringRes val headerResId: Int,
    @StringRes val footerResId: Int?=null
)
