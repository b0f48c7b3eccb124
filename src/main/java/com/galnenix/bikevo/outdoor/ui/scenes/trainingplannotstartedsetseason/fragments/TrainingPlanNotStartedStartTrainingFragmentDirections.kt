/*
 * Supplies the one navigation action from the start-training screen. It opens the
 * edit-and-stop-season warning dialog and passes it a DialogFragmentListener. The companion
 * factory wraps the listener, and a fresh Bundle is built on each getArguments call.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class TrainingPlanNotStartedStartTrainingFragmentDirections private constructor() {
  private data class ToTrainingPlanWarningEditAndStopSeasonDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_trainingPlanWarningEditAndStopSeasonDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Which branch runs depends on the DialogFragmentListener interface type alone, so it is
        // the same for every listener. When neither Parcelable nor Serializable applies, every
        // call throws.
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
    fun toTrainingPlanWarningEditAndStopSeasonDialog(listener: DialogFragmentListener):
        NavDirections = ToTrainingPlanWarningEditAndStopSeasonDialog(listener)
  }
}
