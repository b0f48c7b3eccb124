/*
 * Builds the navigation requests this sensors step can issue: three dialog destinations that carry
 * a listener, and one move to the season data screen that takes no arguments. Callers use the
 * companion factories, and each returns a NavDirections whose action id picks the route and whose
 * getArguments supplies the bundle the navigation controller passes on. The dialog directions are
 * private data classes, so two of them are equal when their listeners are equal. The listener is
 * written into a bundle under the key "listener" each time arguments are requested.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class SetNextSeasonSensorsFragmentDirections private constructor() {
  companion object {
    fun toQPSensorsWithoutTestDialogFragment(listener: DialogFragmentListener): NavDirections =
        ToQPSensorsWithoutTestDialogFragment(listener)

    fun toQPSensorsMandatoryDialogFragment(listener: DialogFragmentListener): NavDirections =
        ToQPSensorsMandatoryDialogFragment(listener)

    fun toQPSensorsMandatoryRaceDialogFragment(listener: DialogFragmentListener): NavDirections =
        ToQPSensorsMandatoryRaceDialogFragment(listener)

    /**
     * No arguments are needed, so an action-only direction holding just the action id is enough.
     */
    fun toSetSeasonYourDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_setSeasonYourDataFragment)
  }

  private data class ToQPSensorsWithoutTestDialogFragment(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_QPSensorsWithoutTestDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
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

  private data class ToQPSensorsMandatoryDialogFragment(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_QPSensorsMandatoryDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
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

  private data class ToQPSensorsMandatoryRaceDialogFragment(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_QPSensorsMandatoryRaceDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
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
}
