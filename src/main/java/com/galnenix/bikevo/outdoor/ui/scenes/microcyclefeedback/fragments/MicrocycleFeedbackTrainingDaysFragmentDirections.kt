/*
 * Provides the argument-free navigation action from the training-days screen to the check-days
 * screen, used by the GoToCheckDaysFragment event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class MicrocycleFeedbackTrainingDaysFragmentDirections private constructor() {
  companion object {
    fun toMicrocycleFeedbackCheckDaysFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_microcycleFeedbackCheckDaysFragment)
  }
}
