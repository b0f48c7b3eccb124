/*
 * Supplies the welcome fragment's view by inflating its view-binding layout. The binding is held
 * in a lateinit field, so it must not be read before onCreateView runs.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.welcome.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentWelcomeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class WelcomeFragment : BaseFragment() {
    private lateinit var binding: FragmentWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)

        return binding.root
    }
}
