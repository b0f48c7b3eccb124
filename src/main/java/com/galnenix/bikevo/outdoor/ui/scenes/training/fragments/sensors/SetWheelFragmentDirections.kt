/*
 * Holds the wheel-size screen's only navigation action, an action id with no arguments; the
 * private constructor leaves just the companion factory usable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetWheelFragmentDirections private constructor() {
  companion object {
    fun toTrainingConnectSensorsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_trainingConnectSensorsFragment)
  }
}
