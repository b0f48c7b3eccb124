/*
 * Supplies the navigation action from the data-confirmation step to the ready-to-start step; the
 * private constructor leaves only the companion factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class RatingTestDataConfirmFragmentDirections private constructor() {
    companion object {
        fun toRatingTestReadyToStartFragment(
        ): NavDirections = ActionOnlyNavDirections(R.id.to_ratingTestReadyToStartFragment)
    }
}
