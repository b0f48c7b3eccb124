/*
 * Supplies the argument-free navigation action used after answering the physical-activity
 * frequency question, leading to the next-season habits page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class SetNextSeasonHowManyTimesDoYouDoPhysicalFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonYourHabitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonYourHabitsFragment)
  }
}
