/*
 * Gives the navigation action from this step to the tools step as NavDirections that carry no
 * arguments, built from a static factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class SetNextSeasonWhereDoYouTrainFragmentDirections private constructor() {

    companion object {
        fun toSetNextSeasonYourToolsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_setNextSeasonYourToolsFragment)
    }
}
