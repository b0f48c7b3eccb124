/*
 * Four constants whose value string equals the constant's own name.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleDietChipType(val value: String) {
    MEDITERRANEA("MEDITERRANEA"),
    PALEO("PALEO"),
    PROTEICA("PROTEICA"),
    UNKNOWN("UNKNOWN"),
}
