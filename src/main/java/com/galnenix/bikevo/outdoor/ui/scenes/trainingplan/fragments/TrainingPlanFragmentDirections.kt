/*
 * Builds the NavDirections for the three navigation actions that TrainingPlanFragment calls. The
 * rest and Garmin actions take no arguments and use ActionOnlyNavDirections. The analytics detail
 * action wraps its item in a private data class that packs it into a Bundle under the key "item".
 * The private constructor means callers can only use the companion factories.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import java.io.Serializable

class TrainingPlanFragmentDirections private constructor() {
  private data class ToAnalyticsTrainingDetailFragment(
    public val item: AnalyticsPostTrainingDetailUIItem
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_analyticsTrainingDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs at runtime on the declared class, trying Parcelable first and then
        // Serializable; if the item type implements neither, getArguments throws
        // UnsupportedOperationException when navigation asks for the arguments.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(AnalyticsPostTrainingDetailUIItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toRestEmptyStateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_restEmptyStateFragment)

    public fun toGarminConnectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_garminConnectFragment)

    public fun toAnalyticsTrainingDetailFragment(item: AnalyticsPostTrainingDetailUIItem):
        NavDirections = ToAnalyticsTrainingDetailFragment(item)
  }
}
