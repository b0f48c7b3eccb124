/*
 * Builds this fragment's navigation actions as argument-free ActionOnlyNavDirections from action
 * ids; the private constructor leaves the companion functions as the only entry point.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class UserProfilingYourMainGoalFragmentDirections private constructor() {
  companion object {
    fun toLWPStandardTrainingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_LWPStandardTrainingFragment)

    fun toQPValutationTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_QPValutationTestFragment)
  }
}
