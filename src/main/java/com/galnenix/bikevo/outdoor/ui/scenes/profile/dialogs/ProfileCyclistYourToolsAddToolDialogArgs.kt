/*
 * Moves the dialog's single required listener argument between a Bundle and this class under the
 * key "listener". toBundle stores it as Parcelable or Serializable, depending on which of those
 * the declared DialogFragmentListener type extends. fromBundle reads it back and throws on a
 * missing key, a null value, or a type that is neither.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class ProfileCyclistYourToolsAddToolDialogArgs(val listener: DialogFragmentListener) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared interface type, not on the runtime object, so every instance
    // takes the same branch.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileCyclistYourToolsAddToolDialogArgs {
      // Setting the class loader lets the bundle rebuild the stored listener's class when it is
      // read back.
      bundle.classLoader = ProfileCyclistYourToolsAddToolDialogArgs::class.java.classLoader
      val __listener : DialogFragmentListener?
      if (bundle.containsKey("listener")) {
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
            Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
          // Casting to a nullable type lets a stored null pass here so the explicit check below
          // can report it.
          __listener = bundle.get("listener") as DialogFragmentListener?
        } else {
          throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__listener == null) {
          throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
      }
      return ProfileCyclistYourToolsAddToolDialogArgs(__listener)
    }
  }
}
