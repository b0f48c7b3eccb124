/*
 * Builds the NavDirections for every destination reachable from the critical power test screen.
 * The companion factories are the only public entry points. They return private data classes for
 * actions that take arguments, and ActionOnlyNavDirections for actions that take none. Each data
 * class pairs a fixed action id with getArguments, which writes its fields into a fresh Bundle
 * under the keys the destination reads. The private constructor leaves the class usable only as a
 * holder of these factories.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class CriticalPowerTestFragmentDirections private constructor() {
    private data class ToCriticalPowerCountDownDialog(
        val listener: DialogFragmentListener
    ) : NavDirections {

        override fun getActionId(): Int = R.id.to_criticalPowerCountDownDialog

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // This checks the declared DialogFragmentListener type, not the runtime object. If
            // that type extends neither interface, the exception is raised each time getArguments
            // runs, that is, when navigation happens rather than when the directions are built.
            // Parcelable is tested first, so a type that implements both is stored as Parcelable.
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

    private data class ToCriticalPowerNextStepCountDownDialog(
        val listener: DialogFragmentListener,
        val description: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.to_criticalPowerNextStepCountDownDialog

        @Suppress("UNCHECKED_CAST")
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
            // The description is written only after the listener succeeds, so a throw above leaves
            // it unset.
            result.putString("description", this.description)
            return result
        }
    }

    private data class ToCriticalPowerTestCompletedFragment(
        val testId: Int,
        val idCycle: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.to_criticalPowerTestCompletedFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Keys mix "test_id" and "idCycle" and must match the destination's argument names
            // exactly. For example, (7, "abc") yields a Bundle holding test_id=7 and
            // idCycle="abc".
            result.putInt("test_id", this.testId)
            result.putString("idCycle", this.idCycle)
            return result
        }
    }

    private data class ToCriticalPowerTestFailedFragment(
        val idCycle: String,
        val message: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.to_criticalPowerTestFailedFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These are the same keys that CriticalPowerTestFailedFragmentArgs.fromBundle
            // requires. Both parameters are non-null, so this bundle always passes that method's
            // checks.
            result.putString("idCycle", this.idCycle)
            result.putString("message", this.message)
            return result
        }
    }

    private data class ToRatingTestSelectNewDeviceFragment(
        val sensorTypeOrdinal: Int
    ) : NavDirections {

        override fun getActionId(): Int = R.id.to_ratingTestSelectNewDeviceFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The value is stored as a plain Int under "sensorTypeOrdinal".
            result.putInt("sensorTypeOrdinal", this.sensorTypeOrdinal)
            return result
        }
    }

    companion object {
        /**
         * Callers get only the NavDirections interface, and data-class equality compares the
         * carried values.
         */
        fun toCriticalPowerCountDownDialog(listener: DialogFragmentListener): NavDirections =
                ToCriticalPowerCountDownDialog(listener)

        fun toCriticalPowerNextStepCountDownDialog(
            listener: DialogFragmentListener,
            description: String
        ): NavDirections = ToCriticalPowerNextStepCountDownDialog(listener,
                description)

        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
         */
        fun toCriticalPowerTestInterruptedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_criticalPowerTestInterruptedFragment)

        fun toCriticalPowerTestCompletedFragment(testId: Int, idCycle: String): NavDirections =
                ToCriticalPowerTestCompletedFragment(testId, idCycle)

        fun toCriticalPowerTestFailedFragment(idCycle: String, message: String): NavDirections =
                ToCriticalPowerTestFailedFragment(idCycle, message)

        fun toWebViewSensorsLinkFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_webViewSensorsLinkFragment)

        fun toRatingTestSelectNewDeviceFragment(sensorTypeOrdinal: Int): NavDirections =
                ToRatingTestSelectNewDeviceFragment(sensorTypeOrdinal)
    }
}
