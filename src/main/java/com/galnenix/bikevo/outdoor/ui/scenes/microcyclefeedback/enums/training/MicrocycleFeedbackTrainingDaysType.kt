/*
 * These are the seven row kinds of a training-days list, and they carry no data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training

enum class MicrocycleFeedbackTrainingDaysType{
    HEADER,
    DESCRIPTION,
    QUESTIONS,
    QUESTIONS_REASON,
    TRAINING_PERCENT,
    REASON,
    TRAINING_MODE
}
