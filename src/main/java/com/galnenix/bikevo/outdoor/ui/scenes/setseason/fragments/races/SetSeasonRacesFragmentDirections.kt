/*
 * Builds the argument-free navigation action from the races step to the two-period peaks step.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.races

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class SetSeasonRacesFragmentDirections private constructor() {
    companion object {
        /**
         * The action id alone selects the destination.
         */
        fun toSetSeasonPeaksTwoPeriodsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_setSeasonPeaksTwoPeriodsFragment)
    }
}
