/*
 * Converts the add-goal dialog's single listener argument to and from a Bundle under the key
 * "listener". toBundle decides between putParcelable and putSerializable based on which type
 * DialogFragmentListener extends. fromBundle accepts the key only when either type applies, then
 * requires a non-null value. A bundle written by toBundle reads back to an equal listener
 * reference only if the stored type round-trips that way.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs.goal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class SetSeasonGoalAddGoalDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a listener type that is both Parcelable and Serializable
        // is always stored as Parcelable.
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
        fun fromBundle(bundle: Bundle): SetSeasonGoalAddGoalDialogArgs {
            // The class loader is set before any read so stored listener classes resolve against
            // this app's classes.
            bundle.classLoader = SetSeasonGoalAddGoalDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null value under the key fails here instead of reaching the non-null
                // constructor parameter.
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error, not a default, since the argument has none.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            return SetSeasonGoalAddGoalDialogArgs(__listener)
        }
    }
}
