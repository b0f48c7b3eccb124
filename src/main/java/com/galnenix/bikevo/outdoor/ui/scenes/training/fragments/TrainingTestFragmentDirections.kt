/*
 * Builds the navigation actions that lead away from the training test screen, each pairing an
 * action id with an argument Bundle. Callers use only the companion factories, which return the
 * NavDirections interface. Actions with arguments are private data classes that keep their values
 * as fields and pack them into a Bundle only when getArguments is called. Actions without
 * arguments use ActionOnlyNavDirections.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class TrainingTestFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when both listener and description are equal.
   */
  private data class ToTrainingNextStepCountDownDialog(
    val listener: DialogFragmentListener,
    val description: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTrainingNextStepCountDownDialog
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared interface type, not on the runtime object, so the same
        // branch is taken on every call. If the interface extends neither Parcelable nor
        // Serializable, getArguments throws each time it runs.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving destination reads this under the key "description", so the key strings
        // here must match what it reads.
        result.putString("description", this.description)
        return result
      }
  }

  private data class ToTrainingCountDownDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTrainingCountDownDialog
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same type test as in ToTrainingNextStepCountDownDialog, but the listener is the only
        // argument.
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

  /**
   * The sensor type travels as a plain Int under "sensorTypeOrdinal", the key
   * SelectNewDeviceFragmentArgs.fromBundle requires.
   */
  private data class ToSelectNewDeviceFragment(
    val sensorTypeOrdinal: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_SelectNewDeviceFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("sensorTypeOrdinal", this.sensorTypeOrdinal)
        return result
      }
  }

  companion object {
    fun toTrainingNextStepCountDownDialog(listener: DialogFragmentListener, description: String):
        NavDirections = ToTrainingNextStepCountDownDialog(listener, description)

    fun toTrainingCountDownDialog(listener: DialogFragmentListener): NavDirections =
        ToTrainingCountDownDialog(listener)

    fun toTrainingTestFailedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.toTrainingTestFailedDialog)

    fun toTrainingTestCompletedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toTrainingTestCompletedFragment)

    fun toWebViewSensorsLinkFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.to_webViewSensorsLinkFragment2)

    fun toSelectNewDeviceFragment(sensorTypeOrdinal: Int): NavDirections =
        ToSelectNewDeviceFragment(sensorTypeOrdinal)
  }
}
