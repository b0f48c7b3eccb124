/*
 * Shows the welcome screen of user profiling and moves to the main goal step through the
 * navigation graph when start is tapped. onCreateView creates the binding, then attaches the
 * listener, then returns its root. Nothing is observed yet.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.galnenix.bikevo.outdoor.databinding.FragmentUserProfilingWelcomeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class UserProfilingWelcomeFragment : BaseFragment() {
    private lateinit var binding: FragmentUserProfilingWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentUserProfilingWelcomeBinding.inflate(
                inflater,
                container,
                false
            )
        setupView()
        setupObserver()
        return binding.root
    }

    private fun setupView() {
        binding.userProfilingWelcomeStartBtn.setOnClickListener {
            // The fragment must sit inside a NavHost, or findNavController throws; the action id
            // comes from UserProfilingWelcomeFragmentDirections.
            findNavController().navigate(
                UserProfilingWelcomeFragmentDirections.toUserProfilingYourMainGoalFragment()
            )
        }
    }

    private fun setupObserver() {

    }
}
