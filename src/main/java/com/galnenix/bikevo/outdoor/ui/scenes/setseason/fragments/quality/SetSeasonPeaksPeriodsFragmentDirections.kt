/*
 * Builds navigation directions for the peaks periods screen: three actions with no arguments and
 * one dialog action that carries a listener. The dialog action packs the listener into a Bundle
 * under the key "listener". It picks putParcelable or putSerializable by checking the declared
 * listener type and throws if that type is neither.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.quality

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class SetSeasonPeaksPeriodsFragmentDirections private constructor() {
  /**
   * A data class, so two directions built with equal listeners compare equal. It is private, so
   * callers get it only through atoSetSeasonPeaksPeriodsDialog.
   */
  private data class AtoSetSeasonPeaksPeriodsDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.ato_setSeasonPeaksPeriodsDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the DialogFragmentListener type itself, not on the runtime class of the
        // passed instance, so the branch taken is the same for every listener.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          // Thrown from getArguments, which navigation calls while performing the action, not when
          // the directions object is built.
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toSetSeasonPreFieldFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonPreFieldFragment)

    fun toSetSeasonThankYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonThankYouFragment)

    fun atoSetSeasonPeaksPeriodsDialog(listener: DialogFragmentListener): NavDirections =
        AtoSetSeasonPeaksPeriodsDialog(listener)

    fun toStartSeasonDateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_startSeasonDateFragment)
  }
}
