/*
 * Two constants carrying an explicit sealedOrdinal that stays fixed if they are reordered.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class PhysicalActivityTypesOrdinal(val sealedOrdinal: Int) {
    SPORT_TYPE(0),
    OTHER_TYPE(1),
}
