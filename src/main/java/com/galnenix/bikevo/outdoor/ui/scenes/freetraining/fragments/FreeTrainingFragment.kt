/*
 * Hosts the free ride's pages in a ViewPager2 tied to a tab bar, and one button whose action
 * depends on riding. The first press opens the free-training dialog with a listener; when that
 * dialog's close button fires, the listener leaves the dialog, sets riding and relabels the
 * button, and from then on a press finishes the activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentFreeTrainingBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.adapters.FreeTrainingViewPager2Adapter

/**
 * The free ride: its pages (the live values first) and the start button, which shows the
 * countdown and then becomes the button that ends the ride and closes the screen.
 */
class FreeTrainingFragment : BaseFragment() {

    private lateinit var binding: FragmentFreeTrainingBinding

    private var riding = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFreeTrainingBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.freeTrainingVP.adapter = FreeTrainingViewPager2Adapter(this)
        // The tab lambda sets nothing, so tabs have no text or icon; attach only links tab
        // selection to page swipes.
        TabLayoutMediator(binding.freeTrainingTL, binding.freeTrainingVP) { _, _ -> }.attach()
        // The label comes from riding, so a view rebuilt while riding is already true shows the
        // end label at once.
        showRiding()
        binding.freeTrainingStartTrainingBtn.setOnClickListener {
            if (riding) {
                requireActivity().finish()
            } else {
                findNavController().navigate(FreeTrainingFragmentDirections.toFreeTrainingDialog(object : DialogFragmentListener {
                    override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                        super.onDialogCloseButton(dialog)
                        // The dialog is left before riding flips, so the new label shows on this
                        // screen.
                        findNavController().navigateUp()
                        riding = true
                        showRiding()
                    }
                }))
            }
        }
    }

    private fun showRiding() {
        binding.freeTrainingStartTrainingBtn.setText(if (riding) R.string.cpt_4_sensori_termina_button else R.string.free_training_start)
    }
}
