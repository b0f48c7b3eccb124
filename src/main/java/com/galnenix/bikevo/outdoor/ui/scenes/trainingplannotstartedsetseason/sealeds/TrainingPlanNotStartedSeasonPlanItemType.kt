/*
 * Gives the season plan row a sealed wrapper whose single subclass holds a season plan UI item and
 * reports TRAINER as its type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedSeasonPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedSeasonPlanUIItem

sealed class TrainingPlanNotStartedSeasonPlanItemType {

    /**
     * With only one subclass, every instance of this sealed type reports TRAINER, read through a
     * getter.
     */
    abstract val type: TrainingPlanNotStartedSeasonPlanType

    class StartPlaneUIItemStart(val uiitem: TrainingPlanNotStartedSeasonPlanUIItem): TrainingPlanNotStartedSeasonPlanItemType(){
        override val type: TrainingPlanNotStartedSeasonPlanType
            get() = TrainingPlanNotStartedSeasonPlanType.TRAINER
    }

}
