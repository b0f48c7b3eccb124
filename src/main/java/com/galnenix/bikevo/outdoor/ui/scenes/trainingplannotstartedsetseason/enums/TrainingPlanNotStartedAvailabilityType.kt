/*
 * Names two availability kinds, ALERT and DATETIME, carrying no data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanNotStartedAvailabilityType {
    ALERT,
    DATETIME,
    ;
}
