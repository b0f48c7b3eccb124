/*
 * Builds the navigation actions that leave the season plan screen. Five of them carry only an
 * action ID and no arguments; the stop-season warning action also carries a
 * DialogFragmentListener. Callers get each NavDirections from the companion and hand it to
 * navigation. The listener is packed into a Bundle only when getArguments is called.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

/**
 * The private constructor means the class is reached only through its companion.
 */
class TrainingPlanNotStartedSeasonPlanFragmentDirections private constructor() {
  /**
   * As a data class, two of these with equal listeners compare equal and share a hash code.
   */
  private data class ToTrainingPlanWarningStopSeasonDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_trainingPlanWarningStopSeasonDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared DialogFragmentListener type, not the listener's runtime
        // class, so every call takes the same branch. Parcelable is tried first, so a type that is
        // both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          // The key "listener" must match the argument name the dialog reads back.
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toTrainingPlanNotStartedStartTrainingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingPlanNotStartedStartTrainingFragment)

    fun toTrainingPlanNotStartedAvailabilityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingPlanNotStartedAvailabilityFragment)

    fun toTrainingPlanWarningStopSeasonDialog(listener: DialogFragmentListener):
        NavDirections = ToTrainingPlanWarningStopSeasonDialog(listener)

    fun toTrainingPlanNotStartedEmptyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingPlanNotStartedEmptyFragment)

    fun toTrainingPlanNotStartedGoalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingPlanNotStartedGoalFragment)

    fun toTrainingPlanSetSeasonRPMFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingPlanSetSeasonRPMFragment)
  }
}
