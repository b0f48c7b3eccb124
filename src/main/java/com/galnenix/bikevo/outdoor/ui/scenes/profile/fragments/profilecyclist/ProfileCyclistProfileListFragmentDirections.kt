/*
 * Builds navigation directions for the cyclist-profile list screen. Each factory wraps one action
 * id in ActionOnlyNavDirections, which carries no arguments, so the destinations receive an empty
 * argument bundle. Passing one to NavController.navigate throws IllegalArgumentException if the
 * action is not reachable from the current destination.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor means only the companion factories are used, and the class is never
 * instantiated.
 */
class ProfileCyclistProfileListFragmentDirections private constructor() {
  companion object {
    fun toProfileCyclistProfileBikeYearsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistProfileBikeYearsFragment)

    fun toProfileCyclistProfileKmTraveledFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistProfileKmTraveledFragment)

    fun toProfileCyclistProfileTrainingTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistProfileTrainingTypeFragment)

    fun toProfileCyclistProfileStartSeasonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistProfileStartSeasonFragment)

    fun toProfileCyclistProfileAverageRpmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistProfileAverageRpmFragment)

    fun toProfileCyclistYoursToolsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistYoursToolsFragment)
  }
}
