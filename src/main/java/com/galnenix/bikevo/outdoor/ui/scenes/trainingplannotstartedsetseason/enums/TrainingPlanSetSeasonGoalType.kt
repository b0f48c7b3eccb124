/*
 * Names two goal kinds, RACES and SPECIAL_GOAL, as plain constants.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanSetSeasonGoalType {
    RACES,
    SPECIAL_GOAL,
    ;
}
