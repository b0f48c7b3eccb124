/*
 * Holds the navigation action from the valuation test page to the sensors page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonValuationTestFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the destination action id, with no arguments.
     */
    fun toSetNextSeasonSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonSensorsFragment)
  }
}
