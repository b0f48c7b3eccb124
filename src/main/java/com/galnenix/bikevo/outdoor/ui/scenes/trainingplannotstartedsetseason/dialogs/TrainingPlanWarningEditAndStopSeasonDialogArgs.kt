/*
 * Stores the one listener argument for a navigation dialog and moves it into and out of a Bundle.
 * toBundle writes the listener under the key "listener", and fromBundle reads that same key back,
 * so both sides must keep the key and the type checks the same. The storage path depends on
 * whether DialogFragmentListener itself extends Parcelable or Serializable. If it extends neither,
 * both directions throw UnsupportedOperationException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class TrainingPlanWarningEditAndStopSeasonDialogArgs(val listener:DialogFragmentListener) :
    NavArgs {
    /**
     * The check looks at the declared interface, not the runtime object, so every listener takes
     * the same branch; when the interface extends Parcelable, the cast cannot fail.
     */
    fun toBundle() = Bundle().also {
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            @Suppress("UNCHECKED_CAST")
            it.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            @Suppress("UNCHECKED_CAST")
            it.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingPlanWarningEditAndStopSeasonDialogArgs {
            // The class loader is set before reading so that the Bundle can rebuild the stored
            // listener object from this app's classes.
            bundle.classLoader= TrainingPlanWarningEditAndStopSeasonDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
                    Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // Bundle.get returns the stored value however it was written, so this one read
                    // serves both the Parcelable and the Serializable case.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                    if (__listener == null) {
                        throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        DialogFragmentListener::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so a Bundle without the key fails here instead of yielding
                // args with no listener.
                throw IllegalArgumentException("Required argument \"listener\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return TrainingPlanWarningEditAndStopSeasonDialogArgs(__listener)
        }
    }
}
