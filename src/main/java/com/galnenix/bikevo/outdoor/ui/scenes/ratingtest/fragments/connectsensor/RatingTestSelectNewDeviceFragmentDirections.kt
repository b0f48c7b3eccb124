/*
 * Offers the single outgoing action from the select-new-device screen, to wheel setup, carrying no
 * arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class RatingTestSelectNewDeviceFragmentDirections private constructor() {
  companion object {
    fun toRatingTestSetWheelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_ratingTestSetWheelFragment)
  }
}
