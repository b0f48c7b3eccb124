/*
 * Seven constants, each carrying a string code in value; only OTHER holds null, so callers reading
 * value must handle that case.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStylePhysicalActivityItemType(val value: String?) {
    CYCLING("CICLISMO"),
    RUNNING("CORSA"),
    SWIMMING("NUOTO"),
    FOOTBALL("CALCIO"),
    VOLLEYBALL("PALLAVOLO"),
    NO_SPORT("NESSUNO_SPORT"),
    OTHER(null),
}
