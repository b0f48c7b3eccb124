/*
 * Wraps each row kind of the check-days feedback screen in one closed set of four subclasses. Each
 * subclass holds one UI item and reports a fixed MicrocycleFeedbackCheckDaysType through a getter,
 * so a mixed list can be sorted out by that constant as well as by class. Unlike the training-days
 * variant, these wrappers offer no copy.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.checkdays.MicrocycleFeedbackCheckDaysType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDaysFeedbackDoneUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDescriptionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysHeaderUIItem

sealed class MicrocycleFeedbackCheckDaysItemType {
    /**
     * Computed by each subclass's getter rather than stored, so the tag cannot drift from the
     * subclass that carries it.
     */
    abstract val type : MicrocycleFeedbackCheckDaysType

    /**
     * Reuses the header UI item type from the training package, so both feedback screens share one
     * header model.
     */
    class HeaderUIItem(val uiitem : MicrocycleFeedbackTrainingDaysHeaderUIItem) : MicrocycleFeedbackCheckDaysItemType() {
        override val type: MicrocycleFeedbackCheckDaysType
            get() = MicrocycleFeedbackCheckDaysType.HEADER
    }

    class FeedbackDoneUIItem(val uiitem : MicrocycleFeedbackCheckDaysFeedbackDoneUIItem) : MicrocycleFeedbackCheckDaysItemType() {
        override val type: MicrocycleFeedbackCheckDaysType
            get() = MicrocycleFeedbackCheckDaysType.FEEDBACK_DONE
    }

    class DescriptionUIItem(val uiitem : MicrocycleFeedbackCheckDescriptionUIItem) : MicrocycleFeedbackCheckDaysItemType() {
        override val type: MicrocycleFeedbackCheckDaysType
            get() = MicrocycleFeedbackCheckDaysType.DESCRIPTION
    }

    /**
     * Its tag is BUTTON, although the class is named for saving.
     */
    class ButtonSaveUIItem(val uiitem: MicrocycleFeedbackCheckButtonUIItem) : MicrocycleFeedbackCheckDaysItemType() {
        override val type: MicrocycleFeedbackCheckDaysType
            get() = MicrocycleFeedbackCheckDaysType.BUTTON
    }
}
