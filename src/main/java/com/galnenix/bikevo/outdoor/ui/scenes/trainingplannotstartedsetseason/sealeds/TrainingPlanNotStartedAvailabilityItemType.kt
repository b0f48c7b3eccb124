/*
 * Wraps the two kinds of availability row, an alert and a days-and-time row, in one sealed type so
 * one list can hold both; each subclass carries its own UI item and reports a fixed enum constant
 * through type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedAvailabilityType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability.TrainingPlanNotStartedAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability.TrainingPlanNotStartedAvailabilityUIItem

sealed class TrainingPlanNotStartedAvailabilityItemType {

    /**
     * Each subclass overrides this with a getter that returns one constant, so the value is fixed
     * per subclass and is never stored.
     */
    abstract val type: TrainingPlanNotStartedAvailabilityType

    class AlertUIItem(val uiitem: TrainingPlanNotStartedAlertUIItem): TrainingPlanNotStartedAvailabilityItemType(){
        override val type: TrainingPlanNotStartedAvailabilityType
            get() = TrainingPlanNotStartedAvailabilityType.ALERT
    }

    class DaysAndTimeUIItem(val uiitem: TrainingPlanNotStartedAvailabilityUIItem): TrainingPlanNotStartedAvailabilityItemType(){
        override val type: TrainingPlanNotStartedAvailabilityType
            get() = TrainingPlanNotStartedAvailabilityType.DATETIME
    }

}
