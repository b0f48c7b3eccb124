/*
 * Holds one completed-training detail value and its title's string resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems

import androidx.annotation.StringRes

data class TrainingCompletedDetailValueUIItem(
    val valueDetail:String,
    @StringRes val titleTextResId: Int
)
