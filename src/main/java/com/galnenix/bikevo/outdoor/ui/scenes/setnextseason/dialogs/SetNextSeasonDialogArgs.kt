/*
 * Wraps the next-season dialog's single listener argument: toBundle stores it in a Bundle under
 * "listener" and fromBundle rebuilds it, which is what SetNextSeasonDialog's navArgs uses on first
 * access. The listener's declared type must be Parcelable or Serializable, or both directions
 * throw UnsupportedOperationException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener

import java.io.Serializable

data class SetNextSeasonDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. The cast then requires the actual listener object to
        // implement that interface.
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
        fun fromBundle(bundle: Bundle): SetNextSeasonDialogArgs {
            bundle.classLoader = SetNextSeasonDialogArgs::class.java.classLoader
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

            // This line is reached only when the key is present and non-null, so listener is
            // smart-cast to the non-null type here.
            return SetNextSeasonDialogArgs(listener)
        }
    }
}
