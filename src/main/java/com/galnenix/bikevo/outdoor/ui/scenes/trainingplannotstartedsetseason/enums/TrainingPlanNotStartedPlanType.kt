/*
 * Names five plan kinds as plain constants with no attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanNotStartedPlanType {
    AVAILABILITY,
    START_TRAINING,
    GOAL,
    RPM,
    NON_DESTINATION,
    ;
}
