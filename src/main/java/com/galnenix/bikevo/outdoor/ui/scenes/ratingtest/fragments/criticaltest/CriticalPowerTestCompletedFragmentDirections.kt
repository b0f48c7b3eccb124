/*
 * Builds the navigation to the recap screen and packs the test id, cycle id and platform into the
 * action's Bundle.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class CriticalPowerTestCompletedFragmentDirections private constructor() {
  /**
   * The class is private, so callers see only NavDirections; being a data class makes two
   * directions with equal arguments compare equal.
   */
  private data class ToCriticalPowerTestRecapFragment(
    val testId: Int,
    val idCycle: String,
    val platform: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_criticalPowerTestRecapFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys match the ones used by CriticalPowerTestCompletedFragmentArgs.
      result.putInt("test_id", this.testId)
      result.putString("idCycle", this.idCycle)
      result.putString("platform", this.platform)
      return result
    }
  }

  companion object {
    fun toCriticalPowerTestRecapFragment(
      testId: Int,
      idCycle: String,
      platform: String
    ): NavDirections = ToCriticalPowerTestRecapFragment(testId, idCycle, platform)
  }
}
