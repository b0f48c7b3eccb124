/*
 * Builds argument-free navigation actions from this page to the years-bicycler or how-do-you-live
 * pages, each wrapping one action id. The private constructor leaves only the companion functions
 * usable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonYourDataFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonYearsBicyclerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonYearsBicyclerFragment)

    fun toSetNextSeasonHowDoYouLiveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonHowDoYouLiveFragment)
  }
}
