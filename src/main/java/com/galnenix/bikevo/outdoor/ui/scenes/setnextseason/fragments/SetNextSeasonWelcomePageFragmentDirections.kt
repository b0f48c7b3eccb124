/*
 * Supplies navigation from the welcome screen. The private constructor leaves only the companion
 * factory, which builds an argument-free action.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonWelcomePageFragmentDirections private constructor() {
    companion object {
        fun toSetNextSeasonMainGoalFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_setNextSeasonMainGoalFragment)
    }
}
