/*
 * Builds the navigation actions out of the years step, each a NavDirections with no arguments from
 * an action id; the private constructor leaves only the companion functions as entry points.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonYearsBicyclerFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonTraveledLastSeasonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonTraveledLastSeasonFragment)

    fun toSetNextSeasonWhereDoYouTrainFragment() : NavDirections = ActionOnlyNavDirections(R.id.to_setNextSeasonWhereDoYouTrainFragment)
  }
}
