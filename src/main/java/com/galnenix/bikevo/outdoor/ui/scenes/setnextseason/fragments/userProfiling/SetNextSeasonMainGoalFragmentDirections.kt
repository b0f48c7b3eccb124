/*
 * Supplies the navigation targets that leave the main-goal screen. Each factory wraps one action
 * id in an ActionOnlyNavDirections, which carries no arguments to the destination.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * directions class for the navigation graph
 */
class SetNextSeasonMainGoalFragmentDirections private constructor() {
  companion object {
    fun toSetNextSeasonStandardTrainingFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_setNextSeasonStandardTrainingFragment)
    fun toSetNextSeasonValuationTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_setNextSeasonValuationTestFragment)
  }
}
