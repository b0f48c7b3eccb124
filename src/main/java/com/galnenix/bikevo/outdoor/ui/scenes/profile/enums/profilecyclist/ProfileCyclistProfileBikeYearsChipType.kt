/*
 * Bike-years chip choices; each constant carries a fixed string code in value that differs from
 * its name.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistProfileBikeYearsChipType(val value: String) {
    ZERO_TO_TWO("ANNI_0_2"),
    THREE_TO_SIX("ANNI_3_6"),
    OVER_SEVEN("OLTRE_7"),
    START_BIKING("PRINCIPIANTE")
}
