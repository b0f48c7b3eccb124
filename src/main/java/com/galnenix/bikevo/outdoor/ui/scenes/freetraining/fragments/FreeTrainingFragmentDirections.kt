/*
 * Builds the navigation action that opens the free-training dialog, carrying a
 * DialogFragmentListener as its only argument. The companion factory wraps the listener in a
 * private NavDirections, whose getArguments packs it into a new Bundle under the key "listener" on
 * each call.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class FreeTrainingFragmentDirections private constructor() {
  private data class ToFreeTrainingDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_freeTrainingDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared interface type, not the runtime listener, so every call
        // takes the same branch; if the interface is neither Parcelable nor Serializable,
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
    fun toFreeTrainingDialog(listener: DialogFragmentListener): NavDirections =
        ToFreeTrainingDialog(listener)
  }
}
