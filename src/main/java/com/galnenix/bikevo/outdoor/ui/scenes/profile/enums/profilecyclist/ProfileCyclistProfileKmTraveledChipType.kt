/*
 * Kilometre-range chip choices; each constant maps to a fixed string code held in value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistProfileKmTraveledChipType(val value: String) {
    ZERO_TO_2K("KM_0_2000"),
    TWO_K_TO_5K("KM_2000_5000"),
    FIVE_K_TO_10K("KM_5000_10000"),
    OVER_10K("OLTRE_10000")
}
