/*
 * These are the four reason choices for a training-days answer, and they carry no data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training

enum class MacrocycleFeedbackTrainingDaysAnswersReasonType{
    TIRED,
    WEATHER_CONDITION,
    LACK_OF_TIME,
    SICK
}
