/*
 * Race-type enum whose only constant is RACE, with no attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonRacesType {
    RACE
}
