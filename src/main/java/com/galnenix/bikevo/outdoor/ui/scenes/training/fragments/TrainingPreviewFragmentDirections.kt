/*
 * Builds the navigation actions that leave the training preview screen. The two argument-free
 * actions only wrap a fixed action id. The dialog action holds a listener, two date strings and an
 * indoor flag, and turns them into a Bundle when the navigation library asks for its arguments.
 * Instances come only from the companion factories, since the outer class cannot be constructed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class TrainingPreviewFragmentDirections private constructor() {
    companion object {
        fun toTrainingTestDataConfirmFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_trainingTestDataConfirmFragment)

        fun toTrainingPreviewSendTrainingTableDataDialog(
            listener: DialogFragmentListener,
            actualDate: String,
            selectedDate: String,
            isIndoor: Boolean
        ): NavDirections =
            ToTrainingPreviewSendTrainingTableDataDialog(listener, actualDate, selectedDate, isIndoor)

        fun toAnalyticsTrainingDetailDataRecapSended3(): NavDirections =
            ActionOnlyNavDirections(R.id.to_analyticsTrainingDetailDataRecapSended3)
    }

    private data class ToTrainingPreviewSendTrainingTableDataDialog(
        val listener: DialogFragmentListener,
        val actualDate: String,
        val selectedDate: String,
        val isIndoor: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_trainingPreviewSendTrainingTableDataDialog
        /**
         * A new Bundle is built on every call, so changes a caller makes to it never reach this
         * object's fields.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is on the declared DialogFragmentListener type, not on the passed
                // instance, so every call takes the same branch. If that type is neither
                // Parcelable nor Serializable, getArguments throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putParcelable("listener", listener as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
                    result.putSerializable("listener", listener as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DialogFragmentListener::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("actualDate", this.actualDate)
                result.putString("selectedDate", this.selectedDate)
                result.putBoolean("isIndoor", this.isIndoor)
                return result
            }
    }
}
