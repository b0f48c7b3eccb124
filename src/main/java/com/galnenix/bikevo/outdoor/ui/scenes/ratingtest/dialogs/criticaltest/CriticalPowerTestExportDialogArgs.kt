/*
 * Converts the listener and the test id to and from a Bundle under the keys "listener" and
 * "testId". The listener is stored as Parcelable or as Serializable, whichever
 * DialogFragmentListener implements; if it implements neither, both directions throw
 * UnsupportedOperationException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.dialogs.criticaltest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

/**
 * The export dialog's arguments: who hears of the export, and the id of the test to export.
 */
data class CriticalPowerTestExportDialogArgs(
    val listener: DialogFragmentListener,
    val testId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the interface type, not on the instance, so it gives the same
        // answer for every call, and the cast that follows relies on it.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("testId", this.testId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CriticalPowerTestExportDialogArgs {
            bundle.classLoader = CriticalPowerTestExportDialogArgs::class.java.classLoader
            val __listener: DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                // Reading mirrors writing: whichever way the listener was stored, bundle.get
                // returns that object, which is cast back to DialogFragmentListener.
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) ||
                    Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentListener?
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The listener is checked before testId, so a bundle with neither reports the
                // missing listener; each argument, absent or null, throws
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            val __testId: String?
            if (bundle.containsKey("testId")) {
                __testId = bundle.getString("testId")
                if (__testId == null) {
                    throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed their null checks, so the args are built only from non-null
            // values.
            return CriticalPowerTestExportDialogArgs(__listener, __testId)
        }
    }
}
