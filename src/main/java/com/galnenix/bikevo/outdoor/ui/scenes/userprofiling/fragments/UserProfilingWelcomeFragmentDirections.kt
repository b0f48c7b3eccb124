/*
 * Wraps action to_UserProfilingYourMainGoalFragment as argument-free NavDirections; the private
 * constructor leaves only the companion factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class UserProfilingWelcomeFragmentDirections private constructor() {
  companion object {
    fun toUserProfilingYourMainGoalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_UserProfilingYourMainGoalFragment)
  }
}
