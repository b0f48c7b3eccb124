/*
 * Names the physical data questions as plain constants with no attached value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp

enum class LWPYourPhysicalDataQuestionType{
    WEIGTH,
    HEIGTH,
    YEARS,
    CIRCUMFERENCE,
    FTP,
    HEART_RATE_UNDER_STRESS,
    HEART_RATE_ON_AWAKENING
}
