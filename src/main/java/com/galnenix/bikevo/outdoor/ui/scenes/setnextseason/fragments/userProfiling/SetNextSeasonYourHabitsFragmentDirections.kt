/*
 * Provides this step's navigation to the season start date step as an argument-free NavDirections
 * built from the action id alone.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonYourHabitsFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonStartSeasonDateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonStartSeasonDateFragment)
  }
}
