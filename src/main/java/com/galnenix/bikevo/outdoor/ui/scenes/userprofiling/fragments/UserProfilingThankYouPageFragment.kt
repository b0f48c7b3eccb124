/*
 * Shows the closing thank-you screen of user profiling. Its start button launches MainActivity and
 * then finishes the hosting activity. onCreateView inflates the binding first, because setupView
 * reads it to attach the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galnenix.bikevo.outdoor.databinding.FragmentUserProfilingThankYouPageBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity

class UserProfilingThankYouPageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentUserProfilingThankYouPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentUserProfilingThankYouPageBinding.inflate(
                inflater,
                container,
                false
            )
        // Runs only after binding is assigned, since the click listener goes on a view inside it.
        setupView()
        setupObserver()
        return binding.root
    }

    private fun setupView() {
        binding.userProfilingThankYouPageStartBtn.setOnClickListener {
            goToMain()
            // Finishing after starting MainActivity closes the profiling activity, so pressing
            // back from main does not return here.
            requireActivity().finish()
        }
    }

    private fun goToMain(){
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
    }

    private fun setupObserver() {
    }


}
