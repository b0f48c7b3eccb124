/*
 * Four constants, each carrying a fixed string code in value; NO_COMMENT maps to "UNKNOWN".
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class ProfileLifeStyleHowDoYouLiveChipType(val value: String) {
    SPORTY("ATTIVO"),
    SEDENTARY("SEDENTARIO"),
    PHYSICAL_WORK("MOLTO_ATTIVO"),
    NO_COMMENT("UNKNOWN"),
}
