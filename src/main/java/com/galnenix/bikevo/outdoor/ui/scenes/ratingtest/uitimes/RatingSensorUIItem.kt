package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * [RatingTEST] UI Data Model
 */
data class RatingSensorUIItem(
    @StringRes val titleTextResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val optionalTextResId: Int?
)
