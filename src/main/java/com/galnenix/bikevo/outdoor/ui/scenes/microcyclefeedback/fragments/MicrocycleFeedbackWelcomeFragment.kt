/*
 * Shows the microcycle feedback welcome screen and wires its two buttons. The back arrow finishes
 * the host activity. The start button navigates through this fragment's NavController to the
 * training days page with an action that carries no arguments. The only state it keeps is the view
 * binding, which is replaced each time the view is created.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentMicrocycleFeedbackWelcomeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

/**
 * Welcome page of the microcycle feedback, with a back arrow closing the activity and a start
 * button leading to the training days questions.
 */
class MicrocycleFeedbackWelcomeFragment : BaseFragment() {

    private lateinit var binding: FragmentMicrocycleFeedbackWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMicrocycleFeedbackWelcomeBinding.inflate(inflater, container, false)

        binding.activityMicrocycleFeedbackBackArrow.setOnClickListener {
           // When the fragment is no longer attached, activity is null and the click does nothing.
           activity?.finish()
        }

        binding.userProfilingThankYouPageStartBtn.setOnClickListener {
            // findNavController throws IllegalStateException unless this fragment sits inside a
            // navigation host.
            findNavController().navigate(MicrocycleFeedbackWelcomeFragmentDirections.toMicrocycleFeedbackTrainingDaysFragment())
        }

        return binding.root
    }

}
