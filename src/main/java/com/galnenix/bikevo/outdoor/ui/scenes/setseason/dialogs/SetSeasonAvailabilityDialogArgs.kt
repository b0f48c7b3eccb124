/*
 * Converts the one required argument, a DialogFragmentListener stored under the key "listener", to
 * and from a Bundle. Both directions decide between Parcelable and Serializable by checking the
 * declared DialogFragmentListener type, not the runtime object. If that type extends neither, both
 * directions throw UnsupportedOperationException. fromBundle also throws IllegalArgumentException
 * when the key is missing or holds null, so a successfully built instance always has a listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener

import java.io.Serializable

data class SetSeasonAvailabilityDialogArgs(val listener: DialogFragmentListener) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a listener type that extends both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(
                    DialogFragmentListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetSeasonAvailabilityDialogArgs {
            // Setting the class loader lets the bundle rebuild the app's own listener classes when
            // it reads the stored value back.
            bundle.classLoader = SetSeasonAvailabilityDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
                    Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)
                ) {
                    // The stored value is cast to a nullable type, so a key explicitly holding
                    // null gets through the cast and is rejected by the next check.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                    if (__listener == null) {
                        throw IllegalArgumentException(
                            "Argument \"listener\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        DialogFragmentListener::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The argument has no default value, so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException(
                    "Required argument \"listener\" is missing" +
                            " and does not have an android:defaultValue"
                )
            }
            // __listener is definitely assigned and non-null here, because every other branch
            // throws.
            return SetSeasonAvailabilityDialogArgs(__listener)
        }
    }
}
