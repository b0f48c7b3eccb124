/*
 * Two race-goal constants, DURATION and TYPOLOGY, with no attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonGoalRacesType {
    DURATION, TYPOLOGY
}
