/*
 * Wraps a whole list of lifestyle test chip UI items as a single row whose type is CHIP_GROUP.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.test.ProfileLifeStyleTestType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem

sealed class ProfileLifeStyleTestChipItemType() {

    abstract val type: ProfileLifeStyleTestType

    /**
     * An empty list still produces one chip-group row, just with no chips in it.
     */
    class ChipGroupItem(val items: List<ProfileLifeStyleTestChipUIItem>) :
        ProfileLifeStyleTestChipItemType() {
        override val type: ProfileLifeStyleTestType
            get() = ProfileLifeStyleTestType.CHIP_GROUP
    }


}
