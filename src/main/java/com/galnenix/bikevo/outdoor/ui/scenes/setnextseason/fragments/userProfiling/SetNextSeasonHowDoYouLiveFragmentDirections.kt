/*
 * Supplies this screen's single navigation action to the physical-activity step, as an
 * argument-free NavDirections built from its resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonHowDoYouLiveFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonYourPhysicalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonYourPhysicalFragment)
  }
}
