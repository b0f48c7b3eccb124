package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes

import androidx.annotation.StringRes

/**
 * [RatingTEST] UI Data Model
 */
data class RatingTestConfirmDataUiItem(
    @StringRes val titleTextResId: Int,
    @StringRes val hintTextResId: Int?,
    @StringRes val errorResId: Int?,
    var error: Boolean,
    val imeOptions: Int,
    var contentText: String? = null,
    val maxLength: Int
)
