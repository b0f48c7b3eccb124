/*
 * Gives the your-data page two factory functions. Each returns an action with no arguments, one
 * for each page that can follow.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class QPYourDataFragmentDirections private constructor() {
  companion object {
    fun toQPYearsBicyclerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_QPYearsBicyclerFragment)

    fun toLwpHowDoYouLiveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_lwpHowDoYouLiveFragment)
  }
}
