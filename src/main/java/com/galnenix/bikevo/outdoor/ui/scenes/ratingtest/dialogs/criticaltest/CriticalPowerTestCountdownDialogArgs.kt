/*
 * Carries the single required listener argument for the countdown dialog across navigation by
 * storing it in a Bundle and reading it back. toBundle writes it as a Parcelable or a
 * Serializable, depending on which of those interfaces DialogFragmentListener extends. fromBundle
 * reverses this and rejects a missing or null value with an exception.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.dialogs.criticaltest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class CriticalPowerTestCountdownDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {

    fun toBundle() = Bundle().apply {
        when {
            // The storage form is chosen from the declared interface type, not from the runtime
            // object; if neither interface is a supertype, toBundle throws.
            Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) -> putParcelable("listener", listener as Parcelable)
            Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java) -> putSerializable("listener", listener as Serializable)
            else -> throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }



    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CriticalPowerTestCountdownDialogArgs {
            // Sets the class loader so the bundle can rebuild the listener's class when it is
            // read.
            bundle.setClassLoader(CriticalPowerTestCountdownDialogArgs::class.java.classLoader)
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                // Uses the same type check as toBundle; bundle.get returns whatever was stored
                // under the key, and the cast recovers the listener.
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key cannot produce
                // arguments.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            return CriticalPowerTestCountdownDialogArgs(__listener)
        }    }
}
