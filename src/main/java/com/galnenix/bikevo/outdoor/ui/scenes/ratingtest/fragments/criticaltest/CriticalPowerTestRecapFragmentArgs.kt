/*
 * Holds the three navigation arguments of the recap screen and converts them to and from a Bundle
 * under the keys test_id, idCycle and platform. toBundle writes all three. fromBundle reads them
 * back and throws IllegalArgumentException when any key is absent or when either string is stored
 * as null, so every argument is required.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import androidx.navigation.NavArgs

data class CriticalPowerTestRecapFragmentArgs(
  val testId: Int,
  val idCycle: String,
  val platform: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("test_id", this.testId)
    result.putString("idCycle", this.idCycle)
    result.putString("platform", this.platform)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CriticalPowerTestRecapFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents.
      bundle.classLoader = CriticalPowerTestRecapFragmentArgs::class.java.classLoader
      val __testId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, and that 0 could
      // not be told apart from a real id of 0.
      if (bundle.containsKey("test_id")) {
        __testId = bundle.getInt("test_id")
      } else {
        throw IllegalArgumentException("Required argument \"test_id\" is missing and does not have an android:defaultValue")
      }
      val __idCycle : String?
      if (bundle.containsKey("idCycle")) {
        __idCycle = bundle.getString("idCycle")
        if (__idCycle == null) {
          throw IllegalArgumentException("Argument \"idCycle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idCycle\" is missing and does not have an android:defaultValue")
      }
      val __platform : String?
      if (bundle.containsKey("platform")) {
        __platform = bundle.getString("platform")
        if (__platform == null) {
          throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
      }
      return CriticalPowerTestRecapFragmentArgs(__testId, __idCycle, __platform)
    }
  }
}
