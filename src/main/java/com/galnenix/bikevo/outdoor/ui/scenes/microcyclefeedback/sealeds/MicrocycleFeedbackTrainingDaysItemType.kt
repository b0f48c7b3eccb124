/*
 * Wraps each row kind of the training-days feedback screen in one closed set of seven subclasses.
 * Each subclass holds one UI item and reports a fixed MicrocycleFeedbackTrainingDaysType from a
 * getter. Each subclass also implements copy, which builds a new wrapper of the same subclass
 * around the wrapped item's own copy. Because the tag is computed from the subclass, a copied
 * entry always keeps the tag of its source.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training.MicrocycleFeedbackTrainingDaysType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDayQuestionsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysDetailsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingPercentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingReasonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingTypeUIItem

sealed class MicrocycleFeedbackTrainingDaysItemType {
    /**
     * Not a constructor argument, so the tag cannot be set to disagree with the subclass, and copy
     * never has to carry it over.
     */
    abstract val type : MicrocycleFeedbackTrainingDaysType

    /**
     * Every override returns the same subclass as the receiver, never the receiver itself,
     * wrapping uiitem.copy(). How deep the copy goes depends on each UI item's own copy.
     */
    abstract fun copy() : MicrocycleFeedbackTrainingDaysItemType

    class HeaderUIItem(val uiitem: MicrocycleFeedbackTrainingDaysHeaderUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.HEADER

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            // Builds a new wrapper instead of returning this, so a caller that changes the result
            // does not change the source wrapper object.
            return HeaderUIItem(uiitem.copy())
        }
    }

    class DescriptionUIItem(val uiitem: MicrocycleFeedbackTrainingDaysDetailsUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.DESCRIPTION

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            return DescriptionUIItem(uiitem.copy())
        }
    }

    /**
     * Wraps the same UI item type as QuestionsReasonUIItem. Only the subclass and its QUESTIONS
     * tag tell the two rows apart.
     */
    class QuestionsUIItem(val uiitem: MicrocycleFeedbackTrainingDayQuestionsUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.QUESTIONS

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            return QuestionsUIItem(uiitem.copy())
        }
    }

    /**
     * Shares its wrapped type with QuestionsUIItem but is tagged QUESTIONS_REASON. Its copy
     * rebuilds a QuestionsReasonUIItem, so a copy keeps this tag.
     */
    class QuestionsReasonUIItem(val uiitem: MicrocycleFeedbackTrainingDayQuestionsUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.QUESTIONS_REASON

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            return QuestionsReasonUIItem(uiitem.copy())
        }
    }

    class AnswersTrainPercentUIItem(val uiitem: MicrocycleFeedbackTrainingPercentUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.TRAINING_PERCENT

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            return AnswersTrainPercentUIItem(uiitem.copy())
        }
    }

    /**
     * Tagged REASON, distinct from QUESTIONS_REASON above, and wraps the reason answer item rather
     * than a questions item.
     */
    class AnswersReasonUIItem(val uiitem: MicrocycleFeedbackTrainingReasonUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.REASON

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            return AnswersReasonUIItem(uiitem.copy())
        }
    }

    /**
     * The class name says training mode, and its tag is TRAINING_MODE, but it wraps the training
     * type UI item.
     */
    class AnswerTrainingModeUIItem(val uiitem: MicrocycleFeedbackTrainingTypeUIItem) : MicrocycleFeedbackTrainingDaysItemType() {
        override val type: MicrocycleFeedbackTrainingDaysType
            get() = MicrocycleFeedbackTrainingDaysType.TRAINING_MODE

        override fun copy(): MicrocycleFeedbackTrainingDaysItemType {
            return AnswerTrainingModeUIItem(uiitem.copy())
        }
    }
}
