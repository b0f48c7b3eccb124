/*
 * Two special-objective constants, CATEGORY and OBJECTIVE, with no attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonGoalSpecialObjectiveType {
    CATEGORY, OBJECTIVE
}
