/*
 * Builds the argument-free navigation action to the thank-you page from a fixed action id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor leaves only the companion function usable.
 */
class LWPYourHabitsFragmentDirections private constructor() {
  companion object {
    public fun toUserProfilingThankYouPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_userProfilingThankYouPageFragment)
  }
}
