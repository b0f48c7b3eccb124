/*
 * Builds the navigation actions for the tools page. One action has no arguments and leads to a
 * thank-you page. The other opens an add-tool dialog and carries a listener in its argument
 * Bundle.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class QPYourToolsFragmentDirections private constructor() {
    /**
     * Private, so callers get it only through the companion factory, typed as NavDirections.
     */
    private data class ToQPYourToolsAddToolDialog(
        val listener: DialogFragmentListener
    ) : NavDirections {
        override fun getArguments() : Bundle {
            val result = Bundle()
            // The check is on the declared interface type, not on the runtime object. Parcelable
            // is tried first, then Serializable, and otherwise an exception is thrown. That
            // happens when the arguments are read during navigation, not when the directions are
            // created.
            if(Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                // Stored under the key "listener".
                result.putParcelable("listener", this.listener as Parcelable)
            } else if(Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                result.putSerializable("listener", this.listener as Serializable)
            } else {
                throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * The same fixed action id whatever listener is passed.
         */
        override fun getActionId(): Int = R.id.to_QPYourToolsAddToolDialog
    }

    companion object {
        fun toUserProfilingThankYouPageFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_userProfilingThankYouPageFragment)

        /**
         * Only wraps the listener; the Bundle is built later, in getArguments.
         */
        fun toQPYourToolsAddToolDialog(listener: DialogFragmentListener): NavDirections =
                ToQPYourToolsAddToolDialog(listener)
    }
}
