package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestLocationTestUiItem

/**
 * Row kinds for the rating test list, each with a fixed viewType: 0 for a warning text and 1 for a
 * list of locations.
 */
sealed class RatingTestType {
    abstract val viewType: Int
    data class RatingTestWarning(val textResId: Int) : RatingTestType() {
        override val viewType: Int = 0
    }
    data class RatingTestLocation(val locations: List<RatingTestLocationTestUiItem>) : RatingTestType() {
        override val viewType: Int = 1
    }
}
