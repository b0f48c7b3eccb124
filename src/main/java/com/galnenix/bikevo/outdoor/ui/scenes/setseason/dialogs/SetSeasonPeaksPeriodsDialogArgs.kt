/*
 * Moves the one listener argument of the peaks-periods dialog into and out of a Bundle under the
 * key "listener". toBundle stores it as a Parcelable or a Serializable. fromBundle reads the same
 * key back, so both sides must keep the key name and the type checks matched. Each direction
 * throws UnsupportedOperationException when DialogFragmentListener is neither type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class SetSeasonPeaksPeriodsDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the declared interface type, not the runtime object, so every listener
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetSeasonPeaksPeriodsDialogArgs {
            // The bundle gets this class's loader so it can rebuild the stored listener's class
            // when it is read.
            bundle.classLoader = SetSeasonPeaksPeriodsDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor takes
                // a non-null listener.
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            return SetSeasonPeaksPeriodsDialogArgs(__listener)
        }
    }
}
