/*
 * Builds the navigation directions for leaving the tools step: one goes to the add-tool dialog and
 * carries a listener argument, the other goes to the start-date step with no arguments. The
 * constructor is private, so callers get directions only through the companion factories, and the
 * listener travels inside the Bundle that getArguments builds.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener

import java.io.Serializable

class SetNextSeasonYourToolsFragmentDirections private constructor() {
  private data class ToQPYourToolsAddToolDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_QPYourToolsAddToolDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check uses the declared interface type, not the listener's runtime class, so when
        // DialogFragmentListener extends neither Parcelable nor Serializable every call throws
        // UnsupportedOperationException.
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
    public fun toQPYourToolsAddToolDialog(listener: DialogFragmentListener): NavDirections =
        ToQPYourToolsAddToolDialog(listener)

    public fun toSetNextSeasonStartSeasonDateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setNextSeasonStartSeasonDateFragment)
  }
}
