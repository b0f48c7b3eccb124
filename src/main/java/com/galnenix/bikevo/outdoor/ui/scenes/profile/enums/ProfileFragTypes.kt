/*
 * Three constants, each tied through titleResId to a string resource ID checked by the @StringRes
 * annotation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.R

enum class ProfileFragTypes(@StringRes val titleResId: Int) {
    MY_ENGINE(R.string.prf1_motore_zone_tab_title),
    ZONE(R.string.prf1_motore_profile_tab_title),
    MY_PROFILE(R.string.prf1_motore_my_engine_tab_title),
}
