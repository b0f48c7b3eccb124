/*
 * Supplies the argument-free navigation action that leads to the training test fragment. The
 * private constructor leaves the companion factory as the only way to get it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class TrainingTestFailedDialogDirections private constructor() {
    companion object {
        fun toTrainingTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_trainingTestFragment)
    }
}
