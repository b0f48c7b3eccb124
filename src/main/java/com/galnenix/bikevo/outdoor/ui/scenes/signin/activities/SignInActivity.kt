/*
 * Hosts the sign-in screens: in onCreate it inflates the view-binding layout and sets its root as
 * the content view, so the layout defines what appears.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin.activities

import android.os.Bundle
import com.galnenix.bikevo.outdoor.databinding.ActivitySignInBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class SignInActivity : BaseActivity() {

    private lateinit var binding: ActivitySignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
