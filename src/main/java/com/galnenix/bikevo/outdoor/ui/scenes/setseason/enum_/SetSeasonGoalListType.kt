/*
 * Three goal-list constants: EMPTY, BUTTON_ADD_GOAL and RACES_LIST, with no values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonGoalListType {
    EMPTY,
    BUTTON_ADD_GOAL,
    RACES_LIST
}
