/*
 * Holds string resource IDs for the first slide's title and description.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems

import androidx.annotation.StringRes

data class FreeTrainingSlide01UIItem(
    @StringRes val titleTextResId: Int,
    @StringRes val descriptionTextResId: Int,
)
