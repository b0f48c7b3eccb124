/*
 * Goal content kinds RACES and SPECIAL_GOAL, in that declared order.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonGoalContentType {
    RACES, SPECIAL_GOAL
}
