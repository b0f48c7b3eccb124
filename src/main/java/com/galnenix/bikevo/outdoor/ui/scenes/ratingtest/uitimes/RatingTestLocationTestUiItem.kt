package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType

/**
 * [RatingTEST] UI Data Model
 */
data class RatingTestLocationTestUiItem(
    val type: PlaceTestType,
    @StringRes val titleTextResId: Int,
    var state: Boolean = false
)
