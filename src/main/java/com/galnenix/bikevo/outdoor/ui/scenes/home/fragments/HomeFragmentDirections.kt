/*
 * Builds NavDirections for the navigation actions leaving the home destination. The class cannot
 * be instantiated, so callers use the companion factories. Most of these return
 * ActionOnlyNavDirections, which carry only an action id and no arguments. The analytics detail
 * action instead wraps its item in a private data class that packs it into a Bundle when arguments
 * are requested.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ToAnalyticsTrainingDetailFragment(
    val item: AnalyticsPostTrainingDetailUIItem
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_analyticsTrainingDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs at runtime on the declared class, so Parcelable wins if the class
        // implements both. The item is stored under the key "item", which the destination argument
        // must share.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java))
            {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsPostTrainingDetailUIItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          // Reached only if the item class implements neither interface; the exception surfaces
          // when navigation asks for the arguments, not when the directions object is built.
          throw UnsupportedOperationException(AnalyticsPostTrainingDetailUIItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_profileFragment)

    public fun toTrainingPlanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_trainingPlanFragment)

    public fun toFragmentOther(): NavDirections = ActionOnlyNavDirections(R.id.to_fragment_other)

    public fun actionFragmentHomeToFragmentAnalytics(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_analytics)

    public fun toGarminConnectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_garminConnectFragment)

    public fun toFragmentRestEmptyState(): NavDirections =
        ActionOnlyNavDirections(R.id.to_fragment_rest_empty_state)

    public
        fun toAnalyticsTrainingDetailFragment(item: AnalyticsPostTrainingDetailUIItem): NavDirections
        = ToAnalyticsTrainingDetailFragment(item)
  }
}
