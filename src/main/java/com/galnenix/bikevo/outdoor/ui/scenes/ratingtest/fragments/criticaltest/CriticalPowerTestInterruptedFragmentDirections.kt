/*
 * Builds the navigation action that leads from the interrupted screen back to the critical power
 * test; the action carries no arguments, and only the companion factory can be used.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class CriticalPowerTestInterruptedFragmentDirections private constructor() {
  companion object {
    fun toCriticalPowerTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_criticalPowerTestFragment)
  }
}
