/*
 * Holds the listener argument for the stop-season warning dialog and converts it to and from a
 * Bundle for navigation. toBundle stores the listener under "listener" as a Parcelable or a
 * Serializable, depending on which of those types DialogFragmentListener extends. fromBundle reads
 * that key with the same type test. A missing key or a stored null ends in
 * IllegalArgumentException, and a listener type that is neither Parcelable nor Serializable ends
 * in UnsupportedOperationException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class TrainingPlanWarningStopSeasonDialogArgs(val listener: DialogFragmentListener) :
    NavArgs {
    fun toBundle() = Bundle().also {
        // The Parcelable test is made first, so a listener type that extends both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            @Suppress("UNCHECKED_CAST")
            it.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            @Suppress("UNCHECKED_CAST")
            it.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(
                DialogFragmentListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingPlanWarningStopSeasonDialogArgs{
            // This class's loader is set on the Bundle so that an app-defined listener class can
            // be found when the value is unpacked.
            bundle.classLoader= TrainingPlanWarningStopSeasonDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
                    Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // One generic get covers both storage forms; the result is then checked for
                    // null because the key can exist with a null value.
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
                // Without a declared default, a missing listener is an error and not a null
                // argument.
                throw IllegalArgumentException("Required argument \"listener\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return TrainingPlanWarningStopSeasonDialogArgs(__listener)
        }
    }
}
