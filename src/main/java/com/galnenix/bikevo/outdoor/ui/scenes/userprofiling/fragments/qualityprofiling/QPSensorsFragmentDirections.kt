/*
 * Builds the navigation actions that leave the sensors step: one plain action to the your-data
 * screen and three actions that open dialog fragments carrying a DialogFragmentListener. The outer
 * constructor is private and the three nested classes are private, so callers can only get these
 * objects through the companion factory functions. Each dialog action pairs a fixed action id with
 * a Bundle. getArguments builds that Bundle from the listener when the navigation controller asks
 * for it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class QPSensorsFragmentDirections private constructor() {
    companion object {
        /**
         * No arguments travel with this action, so the destination receives an empty argument
         * Bundle.
         */
        fun toQPYourDataFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_QPYourDataFragment)

        /**
         * Only stores the listener; nothing is packed until getArguments runs, so an unsupported
         * listener type throws at navigation time rather than here.
         */
        fun toQPSensorsWithoutTestDialogFragment(listener: DialogFragmentListener): NavDirections =
            ToQPSensorsWithoutTestDialogFragment(
                listener
            )

        fun toQPSensorsMandatoryDialogFragment(listener: DialogFragmentListener): NavDirections =
            ToQPSensorsMandatoryDialogFragment(
                listener
            )

        fun toQPSensorsMandatoryRaceDialogFragment(listener: DialogFragmentListener): NavDirections =
            ToQPSensorsMandatoryRaceDialogFragment(
                listener
            )
    }

    /**
     * Being a data class, two instances holding equal listeners compare equal and share a hash
     * code.
     */
    private data class ToQPSensorsWithoutTestDialogFragment(val listener: DialogFragmentListener) :
        NavDirections {
        override fun getActionId(): Int = R.id.to_QPSensorsWithoutTestDialogFragment

        /**
         * Picks the storage method by checking the declared interface DialogFragmentListener, not
         * the listener's runtime class. If that type extends Parcelable, the value is stored with
         * putParcelable, otherwise if it extends Serializable with putSerializable, both under the
         * key "listener". If it extends neither, an UnsupportedOperationException is thrown.
         * Because the check uses the static type, every call takes the same branch.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putParcelable("listener", this.listener as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putSerializable("listener", this.listener as Serializable)
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs its argument exactly as the without-test action does, so the receiving dialog also
     * reads the "listener" key; only the action id differs.
     */
    private data class ToQPSensorsMandatoryDialogFragment(val listener: DialogFragmentListener) :
        NavDirections {
        override fun getActionId(): Int = R.id.to_QPSensorsMandatoryDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putParcelable("listener", this.listener as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putSerializable("listener", this.listener as Serializable)
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Third copy of the same packing logic, so any change to how the listener is stored must be
     * made in all three classes.
     */
    private data class ToQPSensorsMandatoryRaceDialogFragment(val listener: DialogFragmentListener) :
        NavDirections {
        override fun getActionId(): Int = R.id.to_QPSensorsMandatoryRaceDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putParcelable("listener", this.listener as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putSerializable("listener", this.listener as Serializable)
                } else {
                    throw UnsupportedOperationException(DialogFragmentListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
