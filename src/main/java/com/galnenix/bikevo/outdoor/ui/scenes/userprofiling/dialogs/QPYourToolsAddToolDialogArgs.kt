/*
 * Carries the one required navigation argument, a DialogFragmentListener, into and out of a Bundle
 * under the key "listener". toBundle stores it as Parcelable or Serializable. fromBundle rebuilds
 * the args and rejects a missing or null value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class QPYourToolsAddToolDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    @Suppress("CHECKED_CAST")
    @SuppressLint("SupportAnnotationUsage")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared listener type, not the instance, so the branch taken depends
        // on whether DialogFragmentListener extends Parcelable or Serializable. Parcelable wins if
        // it extends both.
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
        fun fromBundle(bundle: Bundle): QPYourToolsAddToolDialogArgs {
            // Set before reading so the bundle can unpack Parcelable or Serializable classes
            // belonging to the app.
            bundle.classLoader = QPYourToolsAddToolDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)
                    || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key. Both end in IllegalArgumentException, with different messages.
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            return QPYourToolsAddToolDialogArgs(__listener)
        }
    }
}
