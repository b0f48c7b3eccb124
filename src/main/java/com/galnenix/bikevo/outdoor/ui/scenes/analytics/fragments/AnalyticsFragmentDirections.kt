/*
 * Supplies the navigation action for the analytics screen: one factory that returns an
 * argument-free action pointing at the past-training destination.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class AnalyticsFragmentDirections private constructor() {
  companion object {
    fun toAnalyticsPastTrainingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_analyticsPastTrainingFragment)
  }
}
