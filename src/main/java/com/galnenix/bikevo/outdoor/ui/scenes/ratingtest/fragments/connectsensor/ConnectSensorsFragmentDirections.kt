/*
 * Builds the navigation directions used to leave the connect-sensors screen. Two actions carry
 * only an action id. The select-new-device action wraps an integer sensor type ordinal in a
 * private data class, whose bundle is handed to the destination.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class ConnectSensorsFragmentDirections private constructor() {
  private data class ToRatingTestSelectNewDeviceFragment(
    val sensorTypeOrdinal: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_ratingTestSelectNewDeviceFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the one RatingTestSelectNewDeviceFragmentArgs.fromBundle reads, or
        // that lookup throws.
        result.putInt("sensorTypeOrdinal", this.sensorTypeOrdinal)
        return result
      }
  }

  companion object {
    fun toWebViewSensorsLinkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_webViewSensorsLinkFragment)

    fun toCriticalPowerTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_criticalPowerTestFragment)

    fun toRatingTestSelectNewDeviceFragment(sensorTypeOrdinal: Int): NavDirections =
        ToRatingTestSelectNewDeviceFragment(sensorTypeOrdinal)
  }
}
