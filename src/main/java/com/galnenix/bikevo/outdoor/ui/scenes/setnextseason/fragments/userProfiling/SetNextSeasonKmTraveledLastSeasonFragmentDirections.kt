/*
 * Supplies the argument-free navigation action from the kilometres-travelled-last-season page to
 * the next-season where-do-you-train page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class SetNextSeasonKmTraveledLastSeasonFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonWhereDoYouTrainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonWhereDoYouTrainFragment)
  }
}
