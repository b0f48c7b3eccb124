/*
 * Supplies the navigation actions leaving the season-peaks screen. One opens the peaks periods
 * dialog and carries a DialogFragmentListener; the other goes to the thank-you screen with no
 * arguments. The constructor and the argument-carrying type are private, so callers get
 * NavDirections only through the companion factories.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.setseason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class SetNextSeasonPeaksFragmentDirections private constructor() {
    private data class ToSetSeasonPeaksPeriodsDialog(
        val listener: DialogFragmentListener
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_setSeasonPeaksPeriodsDialog

        /**
         * The branch depends on the declared listener type, not on the object passed in. A
         * Parcelable or Serializable type is stored under the key "listener"; for any other type
         * this throws whenever the arguments are read.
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
        fun toSetSeasonPeaksPeriodsDialog(listener: DialogFragmentListener):
                NavDirections = ToSetSeasonPeaksPeriodsDialog(listener)

        fun toSetNextSeasonThankYouFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_setNextSeasonThankYouFragment)
    }
}
