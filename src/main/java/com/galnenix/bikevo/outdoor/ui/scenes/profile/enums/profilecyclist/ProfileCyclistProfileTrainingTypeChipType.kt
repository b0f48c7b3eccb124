/*
 * Training-type chips; value equals the constant name only for INDOOR and OUTDOOR.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistProfileTrainingTypeChipType(val value: String) {
    INDOOR("INDOOR"),
    OUTDOOR("OUTDOOR"),
    BOTH("ENTRAMBE"),
    NO_COMMENT("UNKNOWN")
}
