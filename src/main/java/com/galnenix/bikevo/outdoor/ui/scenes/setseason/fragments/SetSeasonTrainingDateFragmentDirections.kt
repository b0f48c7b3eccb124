/*
 * Supplies the navigation action that leads from the training date step to the availability step,
 * carrying no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetSeasonTrainingDateFragmentDirections private constructor() {
    companion object {
        fun toSetSeasonAvailabilityFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_setSeasonAvailabilityFragment)
        }
    }
}
