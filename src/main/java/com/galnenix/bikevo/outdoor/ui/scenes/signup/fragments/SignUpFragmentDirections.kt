/*
 * Supplies the navigation action from sign-up to the check-your-mail screen; only the companion
 * factory can create directions.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun toSignUpCheckYourMailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toSignUpCheckYourMailFragment)
    }
}
