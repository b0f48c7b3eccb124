/*
 * Four constants with no fields, distinguished only by name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleListItemType {
    LIFESTYLE,
    PHYSICAL_ACTIVITY,
    FREQUENCY,
    HABITS,
}
