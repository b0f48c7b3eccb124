/*
 * Builds the navigation actions this step can take, each as an argument-free NavDirections
 * wrapping an action id from R.id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor leaves only the companion factories usable.
 */
class QPYearsBicyclerFragmentDirections private constructor() {
    companion object {
        fun toQPKmTraveledLastSeasonFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_QPKmTraveledLastSeasonFragment)

        fun toQPAverageRPMFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_QPAverageRPMFragment)
    }
}
