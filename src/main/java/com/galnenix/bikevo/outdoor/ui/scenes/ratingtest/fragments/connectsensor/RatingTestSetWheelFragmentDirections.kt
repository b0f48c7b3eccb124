/*
 * Exposes the single navigation action out of the wheel-size screen; the returned directions carry
 * only the action id and no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class RatingTestSetWheelFragmentDirections private constructor() {
  companion object {
    fun toTrainingConnectSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingConnectSensorsFragment)
  }
}
