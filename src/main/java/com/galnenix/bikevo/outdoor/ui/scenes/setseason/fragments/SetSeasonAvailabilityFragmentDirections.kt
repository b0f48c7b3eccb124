/*
 * Builds the navigation actions that lead away from the season availability screen. Three actions
 * carry no arguments and hold only an action id. The dialog action also packs the given listener
 * into a Bundle under the key "listener". The outer class has a private constructor, so callers
 * get each action through the companion functions.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class SetSeasonAvailabilityFragmentDirections private constructor() {
  private data class ToSetSeasonAvailabilityDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setSeasonAvailabilityDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check uses the declared interface type, not the runtime object, so every call takes
      // the same branch. If DialogFragmentListener is neither Parcelable nor Serializable,
      // getArguments throws UnsupportedOperationException.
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
    fun toSetSeasonThankYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonThankYouFragment)

    fun toSetSeasonPeaksTwoPeriodsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonPeaksTwoPeriodsFragment)

    fun toSeasonGoalFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_seasonGoalFragment)

    fun toSetSeasonAvailabilityDialog(listener: DialogFragmentListener): NavDirections =
        ToSetSeasonAvailabilityDialog(listener)
  }
}
