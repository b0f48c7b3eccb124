/*
 * Holds the single listener argument of the availability dialog and converts it to and from a
 * Bundle under the key "listener". Whether it is stored as Parcelable or Serializable depends on
 * which of those the DialogFragmentListener type extends. fromBundle reverses this and throws if
 * the key is missing, the value is null, or the type extends neither.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener

import java.io.Serializable

data class TrainingPlanNotStartedAvailabilityDialogArgs(
    val listener: DialogFragmentListener
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made against the declared interface rather than the instance, so every
        // listener takes the same branch. The cast that follows assumes the implementation fits
        // that branch.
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
        fun fromBundle(bundle: Bundle): TrainingPlanNotStartedAvailabilityDialogArgs {
            // The class loader is set before reading so that the app's own Parcelable classes can
            // be rebuilt from the bundle.
            bundle.setClassLoader(TrainingPlanNotStartedAvailabilityDialogArgs::class.java.classLoader)
            val __listener: DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    // bundle.get returns an untyped value, so it is cast to a nullable listener
                    // before the null check below.
                    __listener = bundle.get("listener") as DialogFragmentListener?
                    if (__listener == null) {
                        throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                    } else {
                        return TrainingPlanNotStartedAvailabilityDialogArgs(__listener)
                    }
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a bundle without "listener" cannot produce these
                // args.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
