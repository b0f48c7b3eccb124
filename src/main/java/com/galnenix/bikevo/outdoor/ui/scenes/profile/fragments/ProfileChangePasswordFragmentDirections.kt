/*
 * Supplies the navigation action from the change-password screen to the forgot-password screen;
 * the private constructor leaves only the companion factory usable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galnenix.bikevo.outdoor.R

class ProfileChangePasswordFragmentDirections private constructor() {
  companion object {
    fun toSignInForgotPasswordFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.to_signInForgotPasswordFragment2)
  }
}
