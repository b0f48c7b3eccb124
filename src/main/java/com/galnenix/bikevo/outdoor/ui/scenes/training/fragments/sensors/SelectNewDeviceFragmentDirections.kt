/*
 * Provides the single navigation action from device selection to wheel setup, which takes no
 * arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SelectNewDeviceFragmentDirections private constructor() {
  companion object {
    fun toSetWheelFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_setWheelFragment)
  }
}
