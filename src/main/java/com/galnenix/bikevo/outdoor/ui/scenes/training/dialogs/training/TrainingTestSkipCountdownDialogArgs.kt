/*
 * Carries the countdown dialog's two navigation arguments, a listener and a description string, to
 * and from a Bundle. toBundle writes them under the keys "listener" and "description", and
 * fromBundle reads those same keys back, so the key strings must match in both methods. Both
 * directions require DialogFragmentListener to be Parcelable or Serializable, and they throw
 * UnsupportedOperationException if it is neither. fromBundle also throws IllegalArgumentException
 * when a key is missing or its value is null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class TrainingTestSkipCountdownDialogArgs(
    val listener: DialogFragmentListener,
    val description:String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared interface type, not on the listener object at runtime,
        // so every instance takes the same putParcelable or putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("description", this.description)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingTestSkipCountdownDialogArgs {
            // Setting the class loader lets the Bundle find the app's own listener classes when it
            // unparcels them.
            bundle.classLoader = TrainingTestSkipCountdownDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // A stored value that is not null and is not a DialogFragmentListener fails
                    // this cast with ClassCastException.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                            ?: throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("description")) {
                val description : String?
                description = bundle.getString("description")
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                } else {
                    return TrainingTestSkipCountdownDialogArgs(__listener, description)
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
