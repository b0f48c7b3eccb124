/*
 * Supplies the argument-free navigation action from this screen to the tools screen; the private
 * constructor leaves only the companion factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class QPWhereDoYouTrainFragmentDirections private constructor() {
    companion object {
        fun toQPYourToolsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_QPYourToolsFragment)
    }
}
