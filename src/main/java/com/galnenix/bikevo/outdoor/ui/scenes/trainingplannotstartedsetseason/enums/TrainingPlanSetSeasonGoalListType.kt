/*
 * Names three goal-list states: EMPTY, LIST_GOAL and ADD_GOAL, carrying no data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanSetSeasonGoalListType {
    EMPTY,
    LIST_GOAL,
    ADD_GOAL,
    ;
}
