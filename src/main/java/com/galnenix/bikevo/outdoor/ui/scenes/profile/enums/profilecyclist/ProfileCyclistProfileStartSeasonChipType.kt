/*
 * Four start-season chip choices; unlike the sibling chip enums, they carry no string value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistProfileStartSeasonChipType {
    ZERO_TO_THIRTY,
    THIRTY_ONE_TO_FORTY_FIVE,
    FORTY_SIX_TO_SIXTY,
    MORE_THAN_SIXTY_DAYS
}
