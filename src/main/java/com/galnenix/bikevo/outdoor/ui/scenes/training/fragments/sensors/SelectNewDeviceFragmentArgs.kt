/*
 * Holds the device selection screen's single argument and converts it to and from a Bundle under
 * the key "sensorTypeOrdinal".
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectNewDeviceFragmentArgs(
  val sensorTypeOrdinal: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sensorTypeOrdinal", this.sensorTypeOrdinal)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectNewDeviceFragmentArgs {
      bundle.setClassLoader(SelectNewDeviceFragmentArgs::class.java.getClassLoader())
      val __sensorTypeOrdinal : Int
      // Bundle.getInt would return 0 for a missing key, so presence is checked first and a missing
      // value throws instead.
      if (bundle.containsKey("sensorTypeOrdinal")) {
        __sensorTypeOrdinal = bundle.getInt("sensorTypeOrdinal")
      } else {
        throw IllegalArgumentException("Required argument \"sensorTypeOrdinal\" is missing and does not have an android:defaultValue")
      }
      return SelectNewDeviceFragmentArgs(__sensorTypeOrdinal)
    }
  }
}
