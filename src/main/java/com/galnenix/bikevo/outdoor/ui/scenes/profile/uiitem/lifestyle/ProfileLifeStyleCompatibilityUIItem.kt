/*
 * Holds one string resource ID used as a compatibility title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle

import androidx.annotation.StringRes

data class ProfileLifeStyleCompatibilityUIItem (
    @StringRes val titleTextResId: Int,
)
