/*
 * Gives the argument-free navigation action from this page to the physical activity page, built
 * from a single action id; the class cannot be instantiated.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class LWPHowDoYouLiveFragmentDirections private constructor() {
  companion object {
    fun toLwpYourPhysicalActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_lwpYourPhysicalActivityFragment)
  }
}
