/*
 * Wraps the welcome page's argument-free navigation action to the training days page; the private
 * constructor leaves the companion function as the only entry point.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class MicrocycleFeedbackWelcomeFragmentDirections private constructor() {
  companion object {
    fun toMicrocycleFeedbackTrainingDaysFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_microcycleFeedbackTrainingDaysFragment)
  }
}
