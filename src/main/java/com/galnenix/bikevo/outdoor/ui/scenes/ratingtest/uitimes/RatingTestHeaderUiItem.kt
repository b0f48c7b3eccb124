package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes

import androidx.annotation.StringRes

/**
 * [RatingTEST] UI Data Model
 */
data class RatingTestHeaderUiItem(
    @StringRes val titleTextResId: Int,
    @StringRes val descriptionTextResId: Int?
)
