/*
 * These are the row kinds of the check-days list, and their ordinals serve as RecyclerView view
 * type ids.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.checkdays

enum class MicrocycleFeedbackCheckDaysType{
    HEADER,
    FEEDBACK_DONE,
    DESCRIPTION,
    BUTTON
}
