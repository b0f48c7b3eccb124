/*
 * Hosts the sign-up screen: on creation it inflates the generated binding, stores it in a
 * late-initialized field and sets its root as the content view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.activities

import android.os.Bundle

import com.galnenix.bikevo.outdoor.databinding.ActivitySignUpBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class SignUpActivity: BaseActivity() {

    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySignUpBinding.inflate(layoutInflater).also { binding = it ; setContentView(it.root) }
    }


}
