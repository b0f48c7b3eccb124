/*
 * Provides argument-free navigation actions out of the physical activity page, each wrapping only
 * an action id from R.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SetNextSeasonYourPhysicalFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonHowManyTimesDoYouDoPhysicalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonHowManyTimesDoYouDoPhysicalFragment)

    fun toSetNextSeasonYourHabitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonYourHabitsFragment)
  }
}
