/*
 * Supplies the navigation actions leaving the start-date screen. toSetNextSeasonDialog wraps a
 * DialogFragmentListener into an action that opens the next-season dialog, and
 * toSetNextSeasonAvailabilityFragment returns an action with no arguments to the availability
 * screen. Both factories return the NavDirections interface, which keeps the private data class
 * hidden.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class SetNextSeasonStartSeasonDateFragmentDirections private constructor() {
    private data class ToSetNextSeasonDialog(
        val listener: DialogFragmentListener
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_setNextSeasonDialog

        /**
         * Builds a new Bundle on each call. The Parcelable check runs first, so a listener type
         * that implements both interfaces is stored with putParcelable, and a type that implements
         * neither makes this throw UnsupportedOperationException.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                result.putParcelable("listener", this.listener as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                result.putSerializable("listener", this.listener as Serializable)
            } else {
                throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun toSetNextSeasonDialog(
            listener: DialogFragmentListener
        ): NavDirections = ToSetNextSeasonDialog(listener)

        fun toSetNextSeasonAvailabilityFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_setNextSeasonAvailabilityFragment)
    }
}
