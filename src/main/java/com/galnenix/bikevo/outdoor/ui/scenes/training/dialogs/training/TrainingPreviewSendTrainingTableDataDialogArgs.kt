/*
 * Carries the navigation arguments for a dialog (a listener, two date strings and an indoor flag)
 * and converts them to and from an Android Bundle. toBundle writes each value under a fixed string
 * key and picks the Parcelable or Serializable put for the listener. fromBundle reads the same
 * keys back and throws if any is missing or null. Both methods must use identical key names, so
 * that a Bundle built by toBundle can be read back by fromBundle.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

data class TrainingPreviewSendTrainingTableDataDialogArgs(
    val listener: DialogFragmentListener,
    val actualDate: String,
    val selectedDate: String,
    val isIndoor: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared DialogFragmentListener type, not from the
        // instance, so every call takes the same path. If that interface extends neither
        // Parcelable nor Serializable, toBundle throws before any key is written.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The String values go in under the same names that fromBundle checks with containsKey.
        // Renaming a key on only one side makes fromBundle report it as missing.
        result.putString("actualDate", this.actualDate)
        result.putString("selectedDate", this.selectedDate)
        result.putBoolean("isIndoor", this.isIndoor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingPreviewSendTrainingTableDataDialogArgs {
            // The Bundle's class loader is set before any value is read, so the listener's own
            // class can be resolved when the Bundle unparcels it.
            bundle.classLoader = TrainingPreviewSendTrainingTableDataDialogArgs::class.java.classLoader
            val listener : DialogFragmentListener?
            if (bundle.containsKey("listener")) {
                if (!Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java) && !Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The untyped get works however toBundle stored the listener, whether Parcelable
                // or Serializable. A stored value of another type fails this cast with
                // ClassCastException.
                listener = bundle["listener"] as DialogFragmentListener?
                if (listener == null) {
                    throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }


            // The check for presence and the check for null are separate. A key stored with a null
            // value passes containsKey and is then rejected as null rather than as missing.
            val actualDate : String?
            if (bundle.containsKey("actualDate")) {
                actualDate = bundle.getString("actualDate")
                if (actualDate == null) {
                    throw IllegalArgumentException("Argument \"actualDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actualDate\" is missing and does not have an android:defaultValue")
            }


            val selectedDate : String?
            if (bundle.containsKey("selectedDate")) {
                selectedDate = bundle.getString("selectedDate")
                if (selectedDate == null) {
                    throw IllegalArgumentException("Argument \"selectedDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            }


            val isIndoor : Boolean
            if (bundle.containsKey("isIndoor")) {
                // getBoolean returns false for an absent key, so the containsKey check above is
                // what turns a missing flag into an error instead of a silent false.
                isIndoor = bundle.getBoolean("isIndoor")
            } else {
                throw IllegalArgumentException("Required argument \"isIndoor\" is missing and does not have an android:defaultValue")
            }

            // Each null or missing case above throws, so listener, actualDate and selectedDate are
            // smart-cast to non-null here.
            return TrainingPreviewSendTrainingTableDataDialogArgs(listener, actualDate, selectedDate, isIndoor)
        }
    }
}
