/*
 * Two constants, YES and NO, with no fields beyond name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleChipTestType {
    YES,
    NO,
}
