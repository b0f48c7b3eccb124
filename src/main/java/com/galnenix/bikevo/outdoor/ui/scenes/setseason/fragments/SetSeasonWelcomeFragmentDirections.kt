/*
 * Generated-style navigation action from the welcome screen to the start date step, carrying no
 * arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetSeasonWelcomeFragmentDirections private constructor() {
  companion object {
    fun toStartSeasonDateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_startSeasonDateFragment)
  }
}
