/*
 * Holds the two navigation arguments for the create-tool dialog and converts them to and from a
 * Bundle. toBundle decides at runtime whether each argument's declared class is Parcelable or
 * Serializable and stores it with the matching put call, throwing if it is neither. fromBundle
 * does the reverse: it sets the bundle's class loader, then requires each key to be present and
 * non-null before casting the stored value back to its argument type. Both sides use the same key
 * strings, "toolType" and "listener", so a bundle written by toBundle can be read by fromBundle.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentProfileCyclistArgumentListener
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import java.io.Serializable

data class ProfileCyclistYourToolsCreateToolDialogArgs(
    val toolType: QPYourToolsContentItemEnum,
    val listener: DialogFragmentProfileCyclistArgumentListener
    ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. An enum that implements neither still passes the Serializable check, because
        // every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(QPYourToolsContentItemEnum::class.java)) {
            result.putParcelable("toolType", this.toolType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QPYourToolsContentItemEnum::class.java)) {
            result.putSerializable("toolType", this.toolType as Serializable)
        } else {
            throw UnsupportedOperationException(QPYourToolsContentItemEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The check looks at the declared interface type, not at the runtime object. A listener
        // object that is Parcelable takes the Serializable or throwing branch unless the interface
        // itself extends Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogFragmentProfileCyclistArgumentListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogFragmentProfileCyclistArgumentListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable)
        } else {
            throw UnsupportedOperationException(DialogFragmentProfileCyclistArgumentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileCyclistYourToolsCreateToolDialogArgs {
            // Setting the class loader lets the bundle rebuild app-defined Parcelable classes when
            // it unparcels them.
            bundle.setClassLoader(ProfileCyclistYourToolsCreateToolDialogArgs::class.java.classLoader)
            val __toolType : QPYourToolsContentItemEnum?
            if (bundle.containsKey("toolType")) {
                if (Parcelable::class.java.isAssignableFrom(QPYourToolsContentItemEnum::class.java) || Serializable::class.java.isAssignableFrom(QPYourToolsContentItemEnum::class.java)) {
                    // bundle.get is untyped, so a value of some other type stored under this key
                    // makes this cast throw ClassCastException.
                    __toolType = bundle.get("toolType") as QPYourToolsContentItemEnum?
                    if (__toolType == null) {
                        throw IllegalArgumentException("Argument \"toolType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QPYourToolsContentItemEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a missing key is an error instead of
                // falling back to a default.
                throw IllegalArgumentException("Required argument \"toolType\" is missing and does not have an android:defaultValue")
            }
            val __listener : DialogFragmentProfileCyclistArgumentListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentProfileCyclistArgumentListener::class.java) || Serializable::class.java.isAssignableFrom(DialogFragmentProfileCyclistArgumentListener::class.java)) {
                    __listener = bundle.get("listener") as DialogFragmentProfileCyclistArgumentListener?
                    if (__listener == null) {
                        throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DialogFragmentProfileCyclistArgumentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            // Every other branch above throws, so both locals are assigned and smart-cast to
            // non-null types by this point.
            return ProfileCyclistYourToolsCreateToolDialogArgs(__toolType, __listener)
        }
    }
}
