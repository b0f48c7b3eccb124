/*
 * Two constants, SENSORS and COMPATIBILITY, with no extra fields.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleSensorsType {
    SENSORS,
    COMPATIBILITY,
}
