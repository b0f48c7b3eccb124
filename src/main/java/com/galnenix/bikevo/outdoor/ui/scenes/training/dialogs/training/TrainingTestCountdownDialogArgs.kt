/*
 * Wraps the countdown dialog's single navigation argument, a DialogFragmentListener, and moves it
 * in and out of a Bundle under the key "listener". toBundle stores it as Parcelable or
 * Serializable depending on which interface the declared listener type extends. fromBundle
 * restores it and rejects a missing key or a null value with IllegalArgumentException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class TrainingTestCountdownDialogArgs(val listener: DialogFragmentListener) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The choice depends on the interface type, not on the instance. If the interface extends
        // neither Parcelable nor Serializable, no Bundle can be built and
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            bundle.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            bundle.putSerializable("listener", (this.listener as Serializable))
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingTestCountdownDialogArgs {
            // The class loader is set first so that unparcelling can find the listener's class.
            bundle.classLoader = TrainingTestCountdownDialogArgs::class.java.classLoader
            val listener: DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (!Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) && !Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped get reads the value whichever put toBundle used. A value of another
                // type fails this cast.
                listener = bundle["listener"] as DialogFragmentListener?
                if (listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            // Both failure paths above throw, so listener is smart-cast to non-null here.
            return TrainingTestCountdownDialogArgs(listener)
        }
    }
}
