/*
 * Holds five Int fields, each annotated as a string resource ID, for the second slide's heart,
 * speed, cadence, power and step texts.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems

import androidx.annotation.StringRes

data class FreeTrainingSlide02UIItem(
    @StringRes val valueHeartTextResId: Int,
    @StringRes val valueSpeedTextResId: Int,
    @StringRes val valueCadenceTextResId: Int,
    @StringRes val valuePowerTextResId: Int,
    @StringRes val valueStepTextFlagId: Int,
)
