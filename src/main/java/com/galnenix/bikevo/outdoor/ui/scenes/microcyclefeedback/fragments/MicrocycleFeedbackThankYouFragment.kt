/*
 * Shows the final thank-you screen of the feedback flow. Its single button finishes the hosting
 * activity, which closes the whole flow instead of stepping back through earlier screens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentMicrocycleFeedbackThankYouBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class MicrocycleFeedbackThankYouFragment : BaseFragment() {

    private lateinit var binding: FragmentMicrocycleFeedbackThankYouBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMicrocycleFeedbackThankYouBinding.inflate(inflater, container, false)

        binding.fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn.setOnClickListener {
            // The safe call means a click that arrives while the fragment is detached from its
            // activity does nothing.
            activity?.finish()
        }

        return binding.root
    }
}
