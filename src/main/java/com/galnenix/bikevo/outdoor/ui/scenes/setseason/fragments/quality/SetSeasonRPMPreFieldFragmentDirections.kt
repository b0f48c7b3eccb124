/*
 * Declares the single navigation action from the RPM pre-field page to the set-season thank-you
 * page; it carries no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.quality

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class SetSeasonRPMPreFieldFragmentDirections private constructor() {
  companion object {
        fun toSetSeasonThankYouFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_setSeasonThankYouFragment)
  }
}
