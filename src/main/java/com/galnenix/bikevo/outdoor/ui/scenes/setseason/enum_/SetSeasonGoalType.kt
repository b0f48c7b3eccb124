/*
 * Five goal constants, including the three names that SetSeasonGoalListType also declares.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonGoalType {
    EMPTY,
    BUTTON_ADD_GOAL,
    ADD_RACE,
    ADD_SPECIAL_OBJECTIVE,
    RACES_LIST
}
