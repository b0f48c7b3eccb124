/*
 * Shows the rest-day screen, which has a single back button that calls navigateUp. There is no
 * view model or observer, so the screen holds no state beyond its view binding.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanRestBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class TrainingPlanRestFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTrainingPlanRestBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrainingPlanRestBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.fragmentTrainingPlanRestBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }
    }

}
