/*
 * Supplies the navigation directions this page uses, each an action with no arguments wrapping an
 * action id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class LWPYourPhysicalActivityFragmentDirections private constructor() {
  companion object {
    fun toLwpHowManyTimesDoYouDoPhysicalActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_lwpHowManyTimesDoYouDoPhysicalActivityFragment)

    fun toLwpYourHabitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_lwpYourHabitsFragment)
  }
}
