/*
 * Seven constants, WEIGHT through AWAKENING, with no fields beyond name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class PhysicalDataItemType {
    WEIGHT,
    HEIGHT,
    AGE,
    CIRCUMFERENCE,
    THRESHOLD,
    UNDER_STRAIN,
    AWAKENING,
}
