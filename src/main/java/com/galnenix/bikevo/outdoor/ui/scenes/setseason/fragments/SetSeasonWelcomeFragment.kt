/*
 * Shows the first screen of the season setup flow and wires its two buttons: start moves forward
 * to the season start date step, and the back arrow hands control back to the hosting activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonWelcomeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class SetSeasonWelcomeFragment : BaseFragment() {

    private lateinit var binding: FragmentSetSeasonWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself; setupView must run after this line since it reads the binding.
        binding = FragmentSetSeasonWelcomeBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    /** private methods */

    private fun setupView() = with(binding) {
        fragmentSetSeasonWelcomePageStartBtn.setOnClickListener {
            findNavController().navigate(
                SetSeasonWelcomeFragmentDirections.toStartSeasonDateFragment()
            )
        }

        fragmentSetSeasonWelcomePageBackArrow.setOnClickListener {
            // Uses the activity's back handling so the arrow acts like the system back button.
            requireActivity().onBackPressed()
        }
    }
}
