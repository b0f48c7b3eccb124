/*
 * Two constants carrying an explicit sealedOrdinal of 0 or 1.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleYourHabitsTypesOrdinal(val sealedOrdinal: Int) {
    TEXT_FIELD_TYPE(0),
    CHIP_LIST_ITEM_TYPE(1)
}
