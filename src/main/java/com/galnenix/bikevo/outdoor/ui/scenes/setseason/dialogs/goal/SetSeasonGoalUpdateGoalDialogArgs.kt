/*
 * Holds the update-goal dialog's arguments, a listener and an integer position, and converts them
 * to and from a Bundle under the keys "listener" and "position". The listener goes through the
 * Parcelable-then-Serializable check at runtime, while the position is stored as a plain int.
 * fromBundle rejects any missing key with IllegalArgumentException, so callers must supply both
 * values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs.goal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class SetSeasonGoalUpdateGoalDialogArgs (
    val listener: DialogFragmentListener,
    val position: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(
                DialogFragmentListener::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Any Int is stored as is, including negative values; nothing here checks it against a
        // list size.
        result.putInt("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetSeasonGoalUpdateGoalDialogArgs {
            bundle.setClassLoader(SetSeasonGoalUpdateGoalDialogArgs::class.java.getClassLoader())
            val __listener : DialogFragmentListener
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)
                    || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // A null stored under the key passes containsKey but is rejected by the elvis
                    // throw.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                        ?: throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        DialogFragmentListener::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                // containsKey must come first because getInt returns 0 for a missing key, which
                // could not be told apart from a real position 0.
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return SetSeasonGoalUpdateGoalDialogArgs(__listener, __position)
        }
    }
}
