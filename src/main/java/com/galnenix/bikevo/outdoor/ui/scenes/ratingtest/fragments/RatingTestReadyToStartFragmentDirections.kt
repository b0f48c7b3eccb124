/*
 * Provides the argument-less navigation action from the ready-to-start step to the
 * sensor-connection step, wrapped as NavDirections.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class RatingTestReadyToStartFragmentDirections private constructor() {
  companion object {
    fun toRatingTestConnectSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_ratingTestConnectSensorsFragment)
  }
}
