/*
 * Converts the single required DialogFragmentListener argument to and from a Bundle under the key
 * "listener". toBundle picks Parcelable or Serializable storage. fromBundle restores the args and
 * throws if the key is absent or holds null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class UPSensorsMandatoryDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    @Suppress("CHECKED_CAST")
    @SuppressLint("SupportAnnotationUsage")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by reflection on the DialogFragmentListener interface itself, not
        // on the passed object. If that interface extends neither Parcelable nor Serializable,
        // every call throws.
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
        fun fromBundle(bundle: Bundle): UPSensorsMandatoryDialogArgs {
            bundle.classLoader = UPSensorsMandatoryDialogArgs::class.java.classLoader
            // Declared without a value, so each branch below either assigns it or throws before it
            // is used.
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)
                    || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // Bundle.get returns whatever object is stored under the key, and the cast
                    // then throws ClassCastException if that object is not a
                    // DialogFragmentListener.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            return UPSensorsMandatoryDialogArgs(__listener)
        }
    }
}
