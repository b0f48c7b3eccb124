/*
 * Supplies the single argument-free navigation action from the valuation-test screen to the
 * sensors screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class QPValutationTestFragmentDirections private constructor() {
    companion object {
        fun toQPSensorsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_QPSensorsFragment)
    }
}
