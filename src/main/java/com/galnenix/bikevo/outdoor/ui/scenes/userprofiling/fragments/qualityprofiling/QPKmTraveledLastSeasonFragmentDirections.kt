/*
 * Builds the navigation actions that leave this profiling screen. Each wraps a navigation action
 * id, with no arguments, as NavDirections for NavController.navigate.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class QPKmTraveledLastSeasonFragmentDirections private constructor() {
  companion object {
    fun toQPAverageRPMFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_QPAverageRPMFragment)

    fun toQPWhereDoYouTrainFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_QPWhereDoYouTrainFragment)
  }
}
