/*
 * Builds the navigation actions that leave the season-availability screen, each as a NavDirections
 * for a NavController. The dialog action carries the given listener in its argument Bundle under
 * the key "listener". The goal, peaks and thank-you actions carry only a destination action ID.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class SetNextSeasonAvailabilityFragmentDirections private constructor() {
  private data class ToSetSeasonAvailabilityDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_setSeasonAvailabilityDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the declared DialogFragmentListener type, not the passed instance, so
        // every listener takes the same branch. If that type is neither Parcelable nor
        // Serializable, each getArguments call throws.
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
    fun toSetSeasonAvailabilityDialog(listener: DialogFragmentListener): NavDirections =
        ToSetSeasonAvailabilityDialog(listener)

    /**
     * ActionOnlyNavDirections returns an empty argument Bundle, so these actions pass nothing to
     * the destination.
     */
    fun toSetNextSeasonGoalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonGoalFragment)

    fun toSetNextSeasonPeaksFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonPeaksFragment)

    fun toSetNextSeasonThankYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonThankYouFragment)
  }
}
