/*
 * Provides two argument-less navigation actions from the sensors-link screen: one to a web view
 * page and one to sensor connection.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class RatingTestSensorsLinkFragmentDirections private constructor() {
  companion object {
    fun toWebViewSensorsLinkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_webViewSensorsLinkFragment)

    fun toConnectSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_connectSensorsFragment)
  }
}
