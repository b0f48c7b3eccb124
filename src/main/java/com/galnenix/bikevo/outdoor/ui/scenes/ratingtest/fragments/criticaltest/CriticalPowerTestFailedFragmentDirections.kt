/*
 * Offers one action with no arguments, leading from the failed-test dialog back to the critical
 * power test screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class CriticalPowerTestFailedFragmentDirections private constructor() {
    companion object {
        fun toCriticalPowerTestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_criticalPowerTestFragment)
    }
}
