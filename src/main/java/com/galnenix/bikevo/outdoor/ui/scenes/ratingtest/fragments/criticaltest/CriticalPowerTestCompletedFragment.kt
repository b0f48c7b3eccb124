/*
 * Shows the completion screen of a critical power test. On the result button, it forwards the test
 * id and cycle id it received as navigation arguments to the recap screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestCompletedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class CriticalPowerTestCompletedFragment: BaseFragment() {
    private lateinit var binding: FragmentCriticalPowerTestCompletedBinding
    /**
     * The arguments are read lazily from the fragment's argument bundle, and parsing throws if
     * test_id or idCycle is absent.
     */
    private val args: CriticalPowerTestCompletedFragmentArgs by navArgs()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCriticalPowerTestCompletedBinding.inflate(layoutInflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.criticalTestCompletedGoToResultBtn.setOnClickListener {
            val directions = CriticalPowerTestCompletedFragmentDirections.toCriticalPowerTestRecapFragment(
                testId = args.testId,
                idCycle = args.idCycle,
                platform = "BIKEVO"
            )
            findNavController().navigate(directions)
        }
    }
}
