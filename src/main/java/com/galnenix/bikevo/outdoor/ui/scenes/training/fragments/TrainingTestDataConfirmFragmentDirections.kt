/*
 * Supplies the argument-free navigation action from the data-confirm screen to sensor linking; the
 * private constructor allows no instances.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class TrainingTestDataConfirmFragmentDirections private constructor() {
    companion object {
        fun toTrainingSensorsLinkFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_trainingSensorsLinkFragment)
    }
}
