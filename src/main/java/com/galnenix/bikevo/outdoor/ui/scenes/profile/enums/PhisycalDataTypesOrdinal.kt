/*
 * Two constants, each holding an explicit sealedOrdinal of 0 or 1.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class PhisycalDataTypesOrdinal(val sealedOrdinal: Int) {
    CONTENT_DATA_TYPE(0),
    CONTAINTER_DATA_TYPE(1),
}
