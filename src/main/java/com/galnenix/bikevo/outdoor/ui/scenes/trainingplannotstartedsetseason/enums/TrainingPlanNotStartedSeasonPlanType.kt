/*
 * Holds a single constant, TRAINER, with no attached data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanNotStartedSeasonPlanType {
    TRAINER,
    ;
}
