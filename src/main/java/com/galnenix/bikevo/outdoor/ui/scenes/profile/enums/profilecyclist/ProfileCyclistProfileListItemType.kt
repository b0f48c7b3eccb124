/*
 * Tags the four kinds of item shown in the cyclist profile list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistProfileListItemType {
    BIKE_YEARS,
    KM_TRAVELED,
    AVERAGE_RPM,
    TRAINING_TYPE
}
