/*
 * Shows the onboarding screen: after the base activity's own setup runs, the layout is inflated
 * through view binding and its root becomes the content view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities

import android.os.Bundle
import com.galnenix.bikevo.outdoor.databinding.ActivityOnBoardingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class OnBoardingActivity : BaseActivity() {

    private lateinit var binding: ActivityOnBoardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


}
