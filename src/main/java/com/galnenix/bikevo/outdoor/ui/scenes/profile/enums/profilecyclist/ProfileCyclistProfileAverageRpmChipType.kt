/*
 * Three chip choices for average RPM: NO, NOT_KNOW and YES, with no attached value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistProfileAverageRpmChipType {
    NO,
    NOT_KNOW,
    YES
}
