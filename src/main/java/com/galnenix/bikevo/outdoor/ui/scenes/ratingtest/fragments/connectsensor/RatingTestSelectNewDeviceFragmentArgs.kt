/*
 * Holds the sensor type ordinal passed to the select-new-device screen and converts it to and from
 * a Bundle under the key sensorTypeOrdinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import android.os.Bundle
import androidx.navigation.NavArgs

data class RatingTestSelectNewDeviceFragmentArgs(
  val sensorTypeOrdinal: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sensorTypeOrdinal", this.sensorTypeOrdinal)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RatingTestSelectNewDeviceFragmentArgs {
      bundle.classLoader = RatingTestSelectNewDeviceFragmentArgs::class.java.classLoader
      val __sensorTypeOrdinal : Int
      // The argument has no default. A bundle without the key throws IllegalArgumentException
      // rather than silently reading 0 from getInt.
      if (bundle.containsKey("sensorTypeOrdinal")) {
        __sensorTypeOrdinal = bundle.getInt("sensorTypeOrdinal")
      } else {
        throw IllegalArgumentException("Required argument \"sensorTypeOrdinal\" is missing and does not have an android:defaultValue")
      }
      return RatingTestSelectNewDeviceFragmentArgs(__sensorTypeOrdinal)
    }
  }
}
