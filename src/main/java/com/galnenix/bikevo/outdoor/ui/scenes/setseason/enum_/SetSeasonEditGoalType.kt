/*
 * Two goal-editing constants, ADDRACE and ADDSPECIALOBJECTIVE, with ordinals 0 and 1.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonEditGoalType {
    ADDRACE,ADDSPECIALOBJECTIVE
}
