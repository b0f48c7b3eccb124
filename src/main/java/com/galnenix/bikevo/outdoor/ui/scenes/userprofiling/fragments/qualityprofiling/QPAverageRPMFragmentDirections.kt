/*
 * Gives this screen's one navigation action, to the where-do-you-train screen, with no arguments.
 * The private constructor leaves only the companion factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class QPAverageRPMFragmentDirections private constructor() {
    companion object {
        fun toQPWhereDoYouTrainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_QPWhereDoYouTrainFragment)
    }
}
