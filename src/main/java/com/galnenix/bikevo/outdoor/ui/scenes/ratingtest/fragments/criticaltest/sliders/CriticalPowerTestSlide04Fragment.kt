/*
 * Another static critical power test slide that only inflates its layout and returns the root
 * view. It holds no state beyond the view binding, and newInstance creates it without arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.sliders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestSlide04Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class CriticalPowerTestSlide04Fragment : BaseFragment() {

    private lateinit var binding: FragmentCriticalPowerTestSlide04Binding

    companion object {
        fun newInstance() = CriticalPowerTestSlide04Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only here, and accessing it earlier throws
        // UninitializedPropertyAccessException.
        binding = FragmentCriticalPowerTestSlide04Binding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
