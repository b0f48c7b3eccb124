/*
 * Holds only the string resource id for a profile header's title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem

data class ProfileHeaderUIItem(
    val titleTextResId: Int
)
