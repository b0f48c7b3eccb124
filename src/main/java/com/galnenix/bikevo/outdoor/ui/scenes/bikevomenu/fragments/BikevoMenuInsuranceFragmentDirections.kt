/*
 * Builds the NavDirections that move from the insurance menu to its web view screen, using a fixed
 * action id and no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class BikevoMenuInsuranceFragmentDirections private constructor() {
    companion object {
        fun toBikevoMenuInsuranceWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_bikevoMenuInsuranceWebViewFragment)
    }
}
