/*
 * Shows the screen reached when a critical power test is interrupted. It inflates its binding and
 * wires two buttons before the root view is returned: one navigates back to the test screen, and
 * the other leaves.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestInterruptedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class CriticalPowerTestInterruptedFragment : BaseFragment() {

    private lateinit var binding: FragmentCriticalPowerTestInterruptedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCriticalPowerTestInterruptedBinding.inflate(layoutInflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.criticalTestInterruptedRepeatBtn.setOnClickListener {
            findNavController().navigate(CriticalPowerTestInterruptedFragmentDirections.toCriticalPowerTestFragment())
        }
        binding.criticalTestInterruptedGoHomeBtn.setOnClickListener {
            // Finishes the whole hosting activity rather than popping this fragment, so the test
            // flow closes at once.
            requireActivity().finish()
        }
    }
}
