/*
 * Eight constants with no fields, distinguished only by name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class ProfileEngineBottomSheetType {
    ALERT,
    HEADER,
    SWITCH,
    SETTINGS,
    GRAPH,
    VALUES,
    DETAILS_DATA,
    INFO_ZONE_ITEM,
}
