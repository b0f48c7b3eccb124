/*
 * Three constants with no fields, distinguished only by name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class ProfileZoneType {
    SWITCH,
    TITLE_ITEMS,
    TYPE_ITEMS,
}
