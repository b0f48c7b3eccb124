/*
 * Tags each training-plan UI model with a TrainingPlanType so a list of mixed rows can be handled
 * as one type. Each subclass wraps exactly one payload in `item` and returns a fixed constant from
 * its `type` getter, so the tag depends only on which subclass was built, never on the payload's
 * contents. Callers branch on `type` or on the subclass, then read `item` for the data. The same
 * payload class may sit under more than one subclass, which lets one model appear as different row
 * kinds.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingNewSeasonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingPlanItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingPlanStartNewSeasionInDaysUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanSeasonNotStartedUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedCompleteProgramTrainingUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedEditingQualityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedMicrocycleUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedSessionTypeUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingDaysUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingWorkUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanWhiteBtnUiItem

/**
 * Being sealed, all subclasses live in this file, so a `when` over instances can be exhaustive
 * without an else branch.
 */
sealed class TrainingPlanItemType {
    /**
     * Each subclass computes this in a getter instead of storing it, so it adds no constructor
     * argument and cannot disagree with the subclass.
     */
    abstract val type: TrainingPlanType

    class CyclistQualityUIItem(val item: TrainingPlanStartedEditingQualityUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.CYCLIST_QUALITY
    }
    class MicrocycleUIItem(val item: TrainingPlanStartedMicrocycleUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.MICROCYCLE
    }
    class TrainingWorkUIItem(val item: TrainingPlanStartedTrainingWorkUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.TRAINING_WORK
    }
    class SessionTypeUIItem(val item: TrainingPlanStartedSessionTypeUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.SESSION_TYPE
    }
    class TrainingDaysUIItem(val item: TrainingPlanStartedTrainingDaysUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.TRAINING_DAYS
    }
    class CompleteProgramTrainingUIItem(val item: TrainingPlanStartedCompleteProgramTrainingUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.COMPLETE_PROGRAM_TRAINING
    }
    /**
     * Wraps a TrainingPlanWhiteBtnUiItem yet reports MICROCYCLE_FEEDBACK, so code matching on that
     * type receives this button payload.
     */
    class TrainingPlanNoBgBtnUiItem(val item: TrainingPlanWhiteBtnUiItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.MICROCYCLE_FEEDBACK
    }
    /**
     * Shares the TrainingPlanItemUIItem payload with FeedbackMicrocyclePlanUIItem, and only the
     * subclass chooses the tag. For example, the same item wrapped here reports SET_SEASON, but
     * wrapped there it reports FEEDBACK_MICROCYCLE.
     */
    class TrainingPlanUIItem(val item: TrainingPlanItemUIItem) :
        TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.SET_SEASON
    }
    class TrainingPlanNewSeasonUIItem(val item: TrainingNewSeasonUIItem) : TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.NEW_SEASON
    }
    class TrainingPlanSetNewSeasonInDaysUiItem(val item: TrainingPlanStartNewSeasionInDaysUiItem): TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.NEW_SEASON_IN_DAYS
    }
    class FeedbackMicrocyclePlanUIItem(val item: TrainingPlanItemUIItem) : TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.FEEDBACK_MICROCYCLE
    }
    /**
     * The only data class here, so two instances with equal items are equal and share a hashCode,
     * while the other subclasses compare by identity.
     */
    data class SeasonNotStartedUiItems(val item: TrainingPlanSeasonNotStartedUIItem) : TrainingPlanItemType() {
        override val type: TrainingPlanType
            get() = TrainingPlanType.NEXT_SEASON_NOT_STARTED
    }
}
