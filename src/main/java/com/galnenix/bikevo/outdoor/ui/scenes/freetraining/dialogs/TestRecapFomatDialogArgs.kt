/*
 * Holds the three navigation arguments of TestRecapFomatDialog, a listener, a training id and a
 * platform string, and converts them to and from a Bundle. toBundle and fromBundle use the same
 * keys, "listener", "trainingId" and "platform", so a key renamed in one must be renamed in the
 * other. How the listener is stored depends on whether the DialogFragmentListener type itself
 * extends Parcelable or Serializable, not on the runtime object passed in.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class TestRecapFomatDialogArgs(
    val listener: DialogFragmentListener,
    val trainingId: String,
    val platform: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the interface extends neither, every call throws UnsupportedOperationException, so
        // these args can never be turned into a Bundle.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("trainingId", this.trainingId)
        result.putString("platform", this.platform)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestRecapFomatDialogArgs {
            // Sets the class loader so a Parcelable or Serializable listener class can be resolved
            // when the bundle is read.
            bundle.classLoader = TestRecapFomatDialogArgs::class.java.classLoader
            val __listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
                    Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // All three arguments are required and non-null. A missing key or a null value
                // throws IllegalArgumentException, and they are checked in the order listener,
                // trainingId, platform. For example, a bundle with a valid listener and trainingId
                // but with platform mapped to null gets past the first two checks and fails only
                // at the platform check.
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            val __trainingId : String?
            if (bundle.containsKey("trainingId")) {
                __trainingId = bundle.getString("trainingId")
                if (__trainingId == null) {
                    throw IllegalArgumentException("Argument \"trainingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trainingId\" is missing and does not have an android:defaultValue")
            }
            val __platform : String?
            if (bundle.containsKey("platform")) {
                __platform = bundle.getString("platform")
                if (__platform == null) {
                    throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
            }
            return TestRecapFomatDialogArgs(__listener, __trainingId, __platform)
        }
    }
}
