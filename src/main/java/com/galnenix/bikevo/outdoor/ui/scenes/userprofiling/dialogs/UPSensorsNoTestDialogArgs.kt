/*
 * Stores the dialog's listener in a Bundle and restores it from one. toBundle puts it under
 * "listener" and fromBundle expects that same key. The storage form is chosen by testing the
 * DialogFragmentListener interface rather than the object, so every call makes the same choice.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class UPSensorsNoTestDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    fun toBundle() = Bundle().apply {
        when {
            // Parcelable is tested first, so it wins over Serializable when the interface extends
            // both. If it extends neither, every call throws.
            Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) -> {
                putParcelable("listener", this@UPSensorsNoTestDialogArgs.listener as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java) -> {
                putSerializable("listener", this@UPSensorsNoTestDialogArgs.listener as Serializable)
            }
            else -> throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UPSensorsNoTestDialogArgs {
            // Assigned before the lookup so that the stored class can be loaded when the Bundle's
            // contents are unpacked.
            bundle.classLoader = UPSensorsNoTestDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // The cast allows null here so that a stored null is reported by the explicit
                    // check below.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                    if (__listener == null) {
                        throw IllegalArgumentException("Argument \"listener\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so leaving the key out is always an error.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return UPSensorsNoTestDialogArgs(
                    __listener
            )
        }
    }
}
