/*
 * Gives the navigation action, with no arguments, for the R.id.to_QPYourDataFragment move; the
 * private constructor leaves the companion factory as the only entry.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class LWPStandardTrainingFragmentDirections private constructor() {
  companion object {
    fun toQPYourDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_QPYourDataFragment)
  }
}
