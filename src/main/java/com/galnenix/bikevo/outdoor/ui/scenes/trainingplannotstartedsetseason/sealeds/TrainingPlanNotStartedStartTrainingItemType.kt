/*
 * Lets the start-training list mix four row kinds (your plan, date choice, start plan and duration
 * chips) under one sealed type; each subclass wraps its own UI item and maps to exactly one enum
 * constant through a getter, so code can branch on type or use an exhaustive when over the
 * subclasses.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedStartTrainingType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedChooseDateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedDurationPlanQuestionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedStartPlanUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedYourPlanUIItem

sealed class TrainingPlanNotStartedStartTrainingItemType {

    /**
     * Each of the four subclasses returns a different constant, so type alone tells which wrapper,
     * and so which UI item class, an instance holds.
     */
    abstract val type: TrainingPlanNotStartedStartTrainingType

    class YourPlane(val yourPlane: TrainingPlanNotStartedYourPlanUIItem): TrainingPlanNotStartedStartTrainingItemType(){
        override val type: TrainingPlanNotStartedStartTrainingType
            get() = TrainingPlanNotStartedStartTrainingType.YOUR_PLAN
    }

    class ChooseDate(val chooseDate: TrainingPlanNotStartedChooseDateUIItem): TrainingPlanNotStartedStartTrainingItemType(){
        override val type: TrainingPlanNotStartedStartTrainingType
            get() = TrainingPlanNotStartedStartTrainingType.CHOOSE_DATA
    }

    class StartPlaneUIItem(val uiitem: TrainingPlanNotStartedStartPlanUIItem): TrainingPlanNotStartedStartTrainingItemType(){
        override val type: TrainingPlanNotStartedStartTrainingType
            get() = TrainingPlanNotStartedStartTrainingType.START_PLAN
    }

    /**
     * The property is named chips, but its type is the duration plan question item, and the type
     * constant it reports is DURATION_PLAN.
     */
    class ChipsUIItem(val chips: TrainingPlanNotStartedDurationPlanQuestionUIItem): TrainingPlanNotStartedStartTrainingItemType(){
        override val type: TrainingPlanNotStartedStartTrainingType
            get() = TrainingPlanNotStartedStartTrainingType.DURATION_PLAN
    }
}
