/*
 * Supplies navigation directions for leaving the profile screen, each one a fixed action id
 * wrapped with no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor keeps other code from creating instances, so callers use the companion
 * functions.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument bundle, so the destination receives no
     * extra data from here.
     */
    fun toProfileUpdateDataFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_profileUpdateDataFragment)

    fun toProfileLifestylesListFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_profileLifestylesListFragment)

    fun toProfilePhysicalDataFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_profilePhysicalDataFragment)

    fun toProfileCyclistProfileListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileCyclistProfileListFragment)

    fun toProfileLifeStyleTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_profileLifeStyleTestFragment)

    fun toProfileLifeStyleSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_profileLifeStyleSensorsFragment)
  }
}
