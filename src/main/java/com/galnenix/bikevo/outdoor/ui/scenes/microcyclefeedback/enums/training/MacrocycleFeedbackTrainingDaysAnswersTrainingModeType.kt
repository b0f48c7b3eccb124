/*
 * These are the two training mode choices for an answer: indoor and outdoor.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training

enum class MacrocycleFeedbackTrainingDaysAnswersTrainingModeType {
    INDOOR,
    OUTDOOR
}
