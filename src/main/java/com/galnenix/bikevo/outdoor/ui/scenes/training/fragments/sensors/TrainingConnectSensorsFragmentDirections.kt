/*
 * Builds navigation directions for the sensor-connection screen. Two actions carry no arguments,
 * and the third wraps a sensor type ordinal for the device-selection destination.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class TrainingConnectSensorsFragmentDirections private constructor() {
  private data class ToSelectNewDeviceFragment(
    val sensorTypeOrdinal: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_SelectNewDeviceFragment

    /**
     * A new Bundle is built on each call. The key "sensorTypeOrdinal" must match the argument name
     * the destination reads, or the value will not be found there.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("sensorTypeOrdinal", this.sensorTypeOrdinal)
        return result
      }
  }

  companion object {
    fun toTrainingTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toTrainingTestFragment)

    fun toWebViewSensorsLinkFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.to_webViewSensorsLinkFragment2)

    fun toSelectNewDeviceFragment(sensorTypeOrdinal: Int): NavDirections =
        ToSelectNewDeviceFragment(sensorTypeOrdinal)
  }
}
