/*
 * Supplies navigation directions from the sensors-link screen, one to the sensor-connection screen
 * and one to the web view destination. Each carries only an action id and no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class TrainingSensorsLinkFragmentDirections private constructor() {
  companion object {
    fun toTrainingConnectSensorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toTrainingConnectSensorsFragment)

    fun toWebViewSensorsLinkFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.to_webViewSensorsLinkFragment2)
  }
}
