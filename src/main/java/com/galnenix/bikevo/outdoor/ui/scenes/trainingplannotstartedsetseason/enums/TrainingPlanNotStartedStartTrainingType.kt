/*
 * Names four start-training kinds as plain constants without attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanNotStartedStartTrainingType {
    START_PLAN,
    DURATION_PLAN,
    CHOOSE_DATA,
    YOUR_PLAN,
    ;
}
