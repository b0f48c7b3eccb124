/*
 * Carries one required Int, position, to the edit-goal screen. toBundle writes it under the key
 * "position", and fromBundle reads it back.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TrainingPlanSetSeasonEditGoalFragmentArgs(
  val position: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrainingPlanSetSeasonEditGoalFragmentArgs {
      bundle.setClassLoader(TrainingPlanSetSeasonEditGoalFragmentArgs::class.java.classLoader)
      val __position : Int
      // getInt returns 0 for a missing key, so without this check a missing argument would look
      // like position 0.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return TrainingPlanSetSeasonEditGoalFragmentArgs(__position)
    }
  }
}
