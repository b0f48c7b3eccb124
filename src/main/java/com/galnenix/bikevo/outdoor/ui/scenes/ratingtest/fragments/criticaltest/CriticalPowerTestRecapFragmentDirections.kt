/*
 * Builds the navigation actions that leave the critical power test recap screen. One action
 * carries a dialog listener and a test id as Bundle arguments, and the other two carry no
 * arguments. The constructor is private, so the companion factories are the only way to get a
 * NavDirections value to hand to a NavController.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class CriticalPowerTestRecapFragmentDirections private constructor() {
  private data class ToCptExportDialog(
    val listener: DialogFragmentListener,
    val testId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_cptExportDialog

    /**
     * The arguments are stored under the plain string keys "listener" and "testId". Renaming
     * either key changes what the receiving screen finds in its Bundle.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen by checking the declared DialogFragmentListener type itself, not
        // the runtime object, so every listener takes the same branch. If that type is neither
        // Parcelable nor Serializable, getArguments throws UnsupportedOperationException when
        // navigation asks for the arguments.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable)
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("testId", this.testId)
        return result
      }
  }

  companion object {
    fun toCptExportDialog(listener: DialogFragmentListener, testId: String): NavDirections =
        ToCptExportDialog(listener, testId)

    /**
     * ActionOnlyNavDirections holds just the action id and supplies no arguments.
     */
    fun toCptExportSendedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.to_cptExportSendedDialog)

    fun toConnectSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_connectSensorsFragment)
  }
}
