/*
 * Rows of the lifestyle physical-activity list: a checkable option with a title resource, and a
 * free-text option with a hint resource, editable content and an enabled flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStylePhysicalActivityItemType

sealed class ProfileLifeStylePhysicalActivityItems() {

    data class PhysicalActivityUiItem(
        val type: ProfileLifeStylePhysicalActivityItemType,
        val titleResId: Int,
        var checked: Boolean,
    ) : ProfileLifeStylePhysicalActivityItems()

    /**
     * content and enabled are var, so they can be changed on the same instance without making a
     * copy.
     */
    data class PhysicalActivityOtherUiItem(
        val type: ProfileLifeStylePhysicalActivityItemType,
        val hintResId: Int,
        var content: String,
        var enabled: Boolean
    ) : ProfileLifeStylePhysicalActivityItems()
}
