/*
 * These are the training percent choices, and each one carries its own number, from 100 down to
 * 25.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training

enum class MicrocycleFeedbackTrainingDaysAnswersTrainPercentType(val percent: Int){
    PERCENT100(100),
    PERCENT75(75),
    PERCENT50(50),
    PERCENT25(25)
}
