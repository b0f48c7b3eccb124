/*
 * Three constants, ACTUAL, NEW and REPEAT, with no extra fields.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class ProfileChangePassType {
    ACTUAL,
    NEW,
    REPEAT,
}
