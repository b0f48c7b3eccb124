/*
 * Five constants carrying a type string; only NO_SENSORS holds null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleSensorsItemsType(val type: String?) {
    CARDIO("CARDIO"),
    CADENCE("CADENCE"),
    SPEED("SPEED"),
    POWER("POWER"),
    NO_SENSORS(null),
}
