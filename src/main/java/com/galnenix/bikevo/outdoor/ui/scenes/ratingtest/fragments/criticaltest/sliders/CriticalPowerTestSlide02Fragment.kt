/*
 * Shows one static page of the critical power test slides by inflating its layout and returning
 * the root view, with no listeners or state. newInstance builds the page without arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.sliders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestSlide02Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class CriticalPowerTestSlide02Fragment : BaseFragment() {

    private lateinit var binding: FragmentCriticalPowerTestSlide02Binding

    companion object {
        fun newInstance() = CriticalPowerTestSlide02Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is first set here, so reading it before onCreateView runs throws
        // UninitializedPropertyAccessException.
        binding = FragmentCriticalPowerTestSlide02Binding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
