/*
 * Supplies the argument-free navigation action from the profile update screen to the
 * change-password screen; the class only hosts its companion factory.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class ProfileUpdateDataFragmentDirections private constructor() {
    companion object {
        fun toProfileChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_profileChangePasswordFragment)
    }
}
