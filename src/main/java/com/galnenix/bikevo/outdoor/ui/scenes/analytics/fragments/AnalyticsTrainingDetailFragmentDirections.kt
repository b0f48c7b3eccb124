/*
 * Builds the NavDirections objects for the two navigation actions that leave the training detail
 * screen. The recap-format action carries a listener, a training id and a platform string; the
 * recap-sent action carries no arguments. Callers get both through the companion factory
 * functions. The private data class stores its three values and copies them into a Bundle each
 * time getArguments is called.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class AnalyticsTrainingDetailFragmentDirections private constructor() {
  private data class ToTestRecapFomatDialog(
    val listener: DialogFragmentListener,
    val trainingId: String,
    val platform: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_testRecapFomatDialog

    /**
     * The casts below are guarded only by the reflection checks on the declared type, so the
     * compiler's cast warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is picked from the declared DialogFragmentListener class, not from the
        // runtime object. Because Parcelable is tested first, a type implementing both interfaces
        // is stored as Parcelable. If it implements neither, every call to getArguments throws.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keys are plain strings, so whoever reads this Bundle has to use exactly "trainingId" and
        // "platform".
        result.putString("trainingId", this.trainingId)
        result.putString("platform", this.platform)
        return result
      }
  }

  companion object {
    fun toTestRecapFomatDialog(
      listener: DialogFragmentListener,
      trainingId: String,
      platform: String
    ): NavDirections = ToTestRecapFomatDialog(listener, trainingId, platform)

    /**
     * Because this is ActionOnlyNavDirections, the action carries only its id and no arguments.
     */
    fun toAnalyticsTrainingDetailDataRecapSended(): NavDirections =
        ActionOnlyNavDirections(R.id.to_analyticsTrainingDetailDataRecapSended)
  }
}
