/*
 * Carries the dialog's one required listener argument to and from a Bundle under the key
 * "listener". toBundle stores it as Parcelable or Serializable, depending on which of these the
 * DialogFragmentListener type implements. fromBundle reads it back and throws if the key is
 * missing, the value is null, or the type is neither.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class FreeTrainingSkipCountdownDialogArgs(val listener: DialogFragmentListener) : NavArgs {
    /**
     * The casts only run after the isAssignableFrom check has confirmed that the listener type
     * extends the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a listener type that is both is stored as Parcelable.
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
        fun fromBundle(bundle: Bundle): FreeTrainingSkipCountdownDialogArgs {
            // Uses this class's loader so the stored listener class can be resolved when the value
            // is read back.
            bundle.classLoader = FreeTrainingSkipCountdownDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // bundle.get returns the value however it was stored, so one read covers both
                    // the Parcelable and Serializable cases.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            return FreeTrainingSkipCountdownDialogArgs(__listener)
        }
    }
}
