/*
 * Builds the navigation action that opens the availability dialog, packing the given listener into
 * the argument Bundle under the key "listener". Callers get it through the companion factory, and
 * the NavController reads the action id and the arguments from it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class TrainingPlanNotStartedAvailabilityFragmentDirections private constructor() {
  private data class ToTrainingPlanNotStartedAvailabilityDialog(
    public val listener: DialogFragmentListener
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_trainingPlanNotStartedAvailabilityDialog

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared DialogFragmentListener class, not on the runtime
        // object, so the same branch is taken on every call; if neither interface applies,
        // getArguments throws.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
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
    @CheckResult
    public fun toTrainingPlanNotStartedAvailabilityDialog(listener: DialogFragmentListener):
        NavDirections = ToTrainingPlanNotStartedAvailabilityDialog(listener)
  }
}
