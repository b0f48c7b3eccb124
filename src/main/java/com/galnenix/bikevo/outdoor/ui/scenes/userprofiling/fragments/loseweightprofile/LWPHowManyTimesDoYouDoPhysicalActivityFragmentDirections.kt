/*
 * Navigation action from this question page to the habits page, built as an action with no
 * arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class LWPHowManyTimesDoYouDoPhysicalActivityFragmentDirections private constructor() {
  companion object {
    fun toLwpYourHabitsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_lwpYourHabitsFragment)
  }
}
