/*
 * Shows the welcome screen of the next-season setup flow. It inflates the view binding, then
 * points the start button at the main-goal screen through the directions object and hands the back
 * arrow to the activity's back handling.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonWelcomePageBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class SetNextSeasonWelcomePageFragment : BaseFragment() {

    /**
     * Set in onCreateView before any listener can read it; touching it earlier throws.
     */
    private lateinit var binding: FragmentSetNextSeasonWelcomePageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment returns the root and the framework attaches it to the
        // container.
        binding = FragmentSetNextSeasonWelcomePageBinding.inflate(inflater, container, false)

        binding.fragmentSetSeasonWelcomePageStartBtn.setOnClickListener {
            val action = SetNextSeasonWelcomePageFragmentDirections.toSetNextSeasonMainGoalFragment()
            findNavController().navigate(action)
        }

        binding.fragmentSetSeasonWelcomePageBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }
}
