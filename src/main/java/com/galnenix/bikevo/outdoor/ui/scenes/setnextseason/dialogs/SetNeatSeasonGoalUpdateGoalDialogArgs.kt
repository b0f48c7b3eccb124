/*
 * Moves the update-goal dialog's arguments, a listener and an Int position, in and out of a Bundle
 * under the keys "listener" and "position". toBundle writes both values and fromBundle reads them
 * back, so the two methods must use the same key names. For example, position 3 with a listener
 * comes back as position 3. fromBundle throws instead of filling in defaults when either key is
 * absent.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener

import java.io.Serializable

data class SetNeatSeasonGoalUpdateGoalDialogArgs(
    val listener: DialogFragmentListener,
    val position: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the listener's declared type, not the runtime object. Parcelable is
        // tried first, so a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetNeatSeasonGoalUpdateGoalDialogArgs {
            // This is set before any value is read, so custom classes inside the bundle resolve
            // through this class's loader.
            bundle.classLoader = SetNeatSeasonGoalUpdateGoalDialogArgs::class.java.classLoader
            val listener: DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (!Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) && !Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                listener = bundle["listener"] as DialogFragmentListener?
                if (listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }

            val position: Int
            // getInt returns 0 for an absent key, so only this check tells a missing position
            // apart from a real position of 0.
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }

            return SetNeatSeasonGoalUpdateGoalDialogArgs(listener, position)
        }
    }
}
