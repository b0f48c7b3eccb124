/*
 * Supplies argument-free navigation directions for the four actions that leave the lifestyle list
 * screen. The private constructor means callers only use the companion functions, each of which
 * wraps one action id in ActionOnlyNavDirections.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class ProfileLifeStyleListFragmentDirections private constructor() {
  companion object {
    fun toProfileLieStyleHowManyTimesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileLieStyleHowManyTimesFragment)

    fun toProfileLifeStyleHowDoYouLiveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileLifeStyleHowDoYouLiveFragment)

    fun toProfileLifeStylePhysicalActivityFramgent(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileLifeStylePhysicalActivityFramgent)

    fun toProfileLifeStyleYourHabitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileLifeStyleYourHabitsFragment)
  }
}
