/*
 * Provides the argument-less navigation action from the welcome screen to the rating-test
 * data-confirmation step.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class RatingTestWelcomeFragmentDirections private constructor() {
  companion object {
    fun toRatingTestDataConfirmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_ratingTestDataConfirmFragment)
  }
}
