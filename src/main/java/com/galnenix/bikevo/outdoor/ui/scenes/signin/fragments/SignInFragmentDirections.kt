/*
 * Supplies the navigation action from the sign-in form to the forgot-password page, as a
 * NavDirections with no arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SignInFragmentDirections private constructor() {
    companion object {
        fun toSignInForgotPasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_signInForgotPasswordFragment)
    }
}
