/*
 * Builds the navigation actions that leave the completed-test screen. One carries no arguments and
 * leads to the recap destination. One carries a training date and an indoor flag to the preview.
 * One carries a listener, a training id and a platform to the format dialog. Each action that
 * carries arguments is a private data class that fixes its action id and builds a fresh Bundle
 * whenever the navigation library asks for its arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import java.io.Serializable

class TrainingTestCompletedFragmentDirections private constructor() {
    companion object {
        fun toTestRecapFomatDialog(
            listener: DialogFragmentListener,
            trainingId : String,
            platform: String
        ): NavDirections = ToTestRecapFomatDialog(listener, trainingId, platform)

        fun toPreviewTrainingFragment(
            trainingDate: String,
            isIndoor: Boolean
        ): NavDirections = ToPreviewTrainingFragment(trainingDate, isIndoor)

        fun toAnalyticsTrainingDetailDataRecapSended3(): NavDirections =
            ActionOnlyNavDirections(R.id.to_analyticsTrainingDetailDataRecapSended3)
    }

    private data class ToTestRecapFomatDialog(
        val listener: DialogFragmentListener,
        val trainingId : String,
        val platform: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toTestRecapFomatDialog
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch depends only on the declared listener type, so every call stores the
                // listener the same way. getArguments throws UnsupportedOperationException when
                // that type is neither Parcelable nor Serializable.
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
                result.putString("trainingId", this.trainingId)
                result.putString("platform", this.platform)
                return result
            }
    }

    private data class ToPreviewTrainingFragment(
        val trainingDate: String,
        val isIndoor: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_previewTrainingFragment
        /**
         * Unlike the dialog action, this cannot throw, because both values are plain types that a
         * Bundle stores directly.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("trainingDate", this.trainingDate)
                result.putBoolean("isIndoor", this.isIndoor)
                return result
            }
    }
}
