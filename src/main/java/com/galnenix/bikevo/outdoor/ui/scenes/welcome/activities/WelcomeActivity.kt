/*
 * Hosts the welcome screen. The activity inflates its view-binding layout and sets the binding
 * root as its content, with no further logic.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.welcome.activities

import android.os.Bundle
import com.galnenix.bikevo.outdoor.databinding.ActivityWelcomeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class WelcomeActivity : BaseActivity() {
    private lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
