/*
 * Builds the navigation actions that leave the past training screen. One action carries a detail
 * item in a Bundle under the key "item", and the other carries only its action id. The class
 * cannot be instantiated, so callers use the companion factories.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import java.io.Serializable

class AnalyticsPastTrainingFragmentDirections private constructor() {
    /**
     * Because this is a data class, two directions built from equal items compare as equal.
     */
    private data class ToAnalyticsTrainingDetailFragment(
        val item: AnalyticsPostTrainingDetailUIItem
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_analyticsTrainingDetailFragment

        @SuppressWarnings("CyclomaticComplexMethod")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs at runtime on the declared item class, and Parcelable wins over
                // Serializable. If the class implements neither, an UnsupportedOperationException
                // is thrown when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            AnalyticsPostTrainingDetailUIItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toAnalyticsTrainingDetailFragment(
            item: AnalyticsPostTrainingDetailUIItem
        ): NavDirections = ToAnalyticsTrainingDetailFragment(item)

        /**
         * No arguments are passed. The action id alone selects the destination.
         */
        fun toAnalyticsNotUploadedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_analyticsNotUploadedFragment)
    }
}
