/*
 * Provides this step's only navigation request, a move to the season data screen with no
 * arguments, through a companion factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SetNextSeasonStandardTrainingFragmentDirections private constructor() {
  companion object {
    fun toSetSeasonYourDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonYourDataFragment)
  }
}
