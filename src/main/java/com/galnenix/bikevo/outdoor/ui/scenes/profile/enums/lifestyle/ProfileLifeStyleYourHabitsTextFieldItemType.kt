/*
 * Four constants with no fields, distinguished only by name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleYourHabitsTextFieldItemType {
    HOW_MANY_HOURS_SLEEP,
    HOW_MANY_STEP_DAY,
    HOW_MANY_WATER_DRINK,
    HOW_MANY_MEALS,
}
